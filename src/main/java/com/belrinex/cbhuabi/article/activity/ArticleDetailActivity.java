/*
 * Shows one article in a WebView. The caller passes the article's id in the articleId extra, and
 * the page builds the detail address with that id as its id query parameter. It loads the address
 * through the shared WebView setup in ContactUsActivity. The back button only finishes the page.
 */
package com.belrinex.cbhuabi.article.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.user.activity.ContactUsActivity;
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
        // With no articleId extra the id falls back to 0, so the address ends in ?id=0.
        int articleId = getIntent().getIntExtra("articleId", 0);
        ContactUsActivity.setWebView(articleDetailWebview, Constants.ARTICLE_DETAIL + "?id=" + articleId);
    }

    private void findViews() {
        articleDetailBack = (ImageButton) findViewById(R.id.article_detail_back);
        articleDetailWebview = (WebView) findViewById(R.id.article_detail_webview);
        articleDetailBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == articleDetailBack) {
            // 关闭当前页，返回上一页
            finish();
        }
    }
}
