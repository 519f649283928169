// Stand-in for the SmartRefreshLayout library 1.x's OnRefreshListener (the registry serves only 2.x, whose
// packages differ): called when a pull down starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
