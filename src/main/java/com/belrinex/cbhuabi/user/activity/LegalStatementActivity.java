/*
 * Shows the legal statement inside a GoTopScrollview that has a back-to-top button. onCreate
 * inflates the layout, and findViews gives this activity the back button's clicks. The top button
 * is handed to the scroll view through setImageViewOnClickListener.
 */
package com.belrinex.cbhuabi.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.belrinex.cbhuabi.R;
import com.belrinex.cbhuabi.base.GoTopScrollview;

//// 用户页 ---- 法律声明页
public class LegalStatementActivity extends Activity implements View.OnClickListener {
    private ImageButton userLegalStatementBack;

    private GoTopScrollview legalStatementScroll;           // 回到顶部的滚动容器
    private ImageButton legalStatementTopBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_statement);
        findViews();
    }

    private void findViews() {

        userLegalStatementBack = (ImageButton) findViewById(R.id.user_leagl_statement_back);

        legalStatementScroll = (GoTopScrollview) findViewById(R.id.legal_statement_scroll);
        legalStatementTopBtn = (ImageButton) findViewById(R.id.legal_statement_top_btn);

        // Only the back button is registered with this activity as its listener. The top button is
        // not registered here.
        userLegalStatementBack.setOnClickListener(this);

        // 设置回到顶部按钮的点击事件
        legalStatementScroll.setImageViewOnClickListener(legalStatementTopBtn);
    }

    @Override
    public void onClick(View v) {
        if ( v == userLegalStatementBack) {

            // Finishing returns to the screen that started this one, such as the user page.
            finish();

        } else if (v == legalStatementTopBtn) {
            // 回到顶部点击事件在base包里面的  GoTopScrollView 中实现


        }
    }
}
