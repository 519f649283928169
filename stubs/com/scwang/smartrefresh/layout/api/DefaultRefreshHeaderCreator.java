// Stand-in for the SmartRefreshLayout library 1.x's DefaultRefreshHeaderCreator (the registry serves only 2.x, whose
// packages differ): makes the header of every SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
