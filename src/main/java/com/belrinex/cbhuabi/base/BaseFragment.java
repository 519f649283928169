/*
 * Subclasses supply only initView and may override initData; the framework callbacks here call
 * them in order. initData can therefore rely on mContext being set and on the view from initView
 * already existing.
 */
package com.belrinex.cbhuabi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 各个标签页的基类：mContext 在 initView 之前就是所在的 Activity，
 * initView 返回页面的布局，Activity 创建完成后调用 initData。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so views made in initView are there to be filled.
        initData();
    }

    // 初始化View
    public abstract View initView();

    // 初始化数据
    public void initData() {
    }
}
