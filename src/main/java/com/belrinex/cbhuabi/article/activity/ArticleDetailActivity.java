package com.belrinex.cbhuabi.article.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.utils.Constants;

//// 文章页 ---- 文章详情页
public class ArticleDetailActivity extends Activity implements View.OnClickListener {
    private ImageButton articleDetailBack;
    private WebView articleDetailWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        findViews();
        int articleId = getIntent().getIntExtra("articleId", 0);
        setWebView(Constants.ARTICLE_DETAIL + "?id=" + articleId);
    }

    private void findViews() {
        articleDetailBack = (ImageButton) findViewById(R.id.article_detail_back);
        articleDetailWebview = (WebView) findViewById(R.id.article_detail_webview);
        articleDetailBack.setOnClickListener(this);
    }

    /*
     * 给显示详情的webview设置url地址，以显示页面内容
     * @param urlNews 文章详情的html网页地址
     */
    private void setWebView(String urlNews) {
        articleDetailWebview.loadUrl(urlNews);
        //  使得网页在webview中跳转
        articleDetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = articleDetailWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public void onClick(View v) {
        if (v == articleDetailBack) {
            // 关闭当前页，返回上一页
            finish();
        }
    }
}
