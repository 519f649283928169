// Stand-in for the SmartRefreshLayout library 1.x's OnLoadMoreListener (the registry serves only 2.x, whose
// packages differ): called when a pull up starts loading more.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
