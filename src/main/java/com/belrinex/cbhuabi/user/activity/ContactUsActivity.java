/*
 * Shows a web page in a WebView. onCreate inflates the layout and binds the back button and
 * WebView. It then passes the WebView and Constants.CONTACT_US_URL to the static setWebView.
 * setWebView loads the address, keeps later link navigation inside the same view, enables
 * JavaScript and sets a cache-first mode.
 */
package com.belrinex.cbhuabi.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.utils.Constants;

//// 用户页 ---- 联系我们页
public class ContactUsActivity extends Activity implements View.OnClickListener {
    private ImageButton userContactUsBack;
    private WebView contactUsWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        findViews();
        // findViews must come first so that contactUsWebview is set when it is passed in here.
        setWebView(contactUsWebview, Constants.CONTACT_US_URL);
    }

    private void findViews() {
        userContactUsBack = (ImageButton) findViewById(R.id.user_contact_us_back);
        contactUsWebview = (WebView) findViewById(R.id.contact_us_webview);
        userContactUsBack.setOnClickListener(this);
    }

    /*
     * 给显示详情的webview设置url地址，以显示页面内容，若未设置地址内容，则页面默认显示空白
     * 文章详情页也用它显示文章
     * @param webView 显示页面的webview
     * @param urlNews 设置好的加载详情的html网页地址
     */
    public static void setWebView (WebView webView, String urlNews) {
        // A null address leaves the WebView untouched: no page, client, JavaScript or cache mode
        // is set.
        if (urlNews != null) {
            // The load starts before the client and settings below are applied. Only the
            // navigations that follow go through the custom client.
            webView.loadUrl(urlNews);
            //  覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使得网页在webview中跳转
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //  用WebView显示
                    view.loadUrl(url);
                    // Returning true tells the WebView that the host handled the navigation. Here
                    // that was done by loading the same URL into this view, so links never leave
                    // the app.
                    return true;
                }
            });

            // 设置可以运行JavaScript
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one.
            // It goes to the network only when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == userContactUsBack) {
            // 关闭当前页，返回上一页
            finish();
        }
    }

}
