/*
 * The button is handed over later by setImageViewOnClickListener rather than taken from the
 * layout, so until then scroll changes do nothing to any button.
 */
package com.belrinex.cbhuabi.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 带回到顶部按钮的 ScrollView：向下滚动后显示按钮，点击按钮回到顶部，回到顶部后隐藏按钮。
 */
public class GoTopScrollview extends ScrollView {

    private ImageView goTopBtn;

    public GoTopScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageViewOnClickListener(ImageView goTopBtn) {
        this.goTopBtn = goTopBtn;
        goTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollTo fires onScrollChanged with t of 0, which then hides the button.
                scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (goTopBtn != null) {
            // Example: scrolled to 300 the button shows; back at 0 it becomes GONE.
            goTopBtn.setVisibility(t > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
