// Stand-in for the SmartRefreshLayout library 1.x's DefaultRefreshFooterCreator (the registry serves only 2.x, whose
// packages differ): makes the footer of every SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
