// Stand-in for the SmartRefreshLayout library 1.x's ClassicsHeader (the registry serves only 2.x, whose
// packages differ): a line of text that SmartRefreshLayout shows while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        // Text never changes, unlike the library's header.
        setText("正在刷新...");
    }
}
