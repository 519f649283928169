// Stand-in for the SmartRefreshLayout library 1.x's ClassicsFooter (the registry serves only 2.x, whose
// packages differ): a line of text that SmartRefreshLayout shows while loading more, or when there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    /**
     * Shows no text, unlike the library's footer.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    // This stand-in draws no arrow or progress icon, so there is no drawable to size.
    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
