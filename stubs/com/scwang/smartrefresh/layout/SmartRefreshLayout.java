// Stand-in for the SmartRefreshLayout library 1.x's SmartRefreshLayout (the registry serves only
// 2.x, whose packages differ). A vertical layout around one content view, with the header from the
// default header creator above it and the footer from the default footer creator below it. A pull
// down with the content at its top shows the header and calls onRefresh; a pull up with the
// content at its end shows the footer and calls onLoadMore, unless finishLoadMoreWithNoMoreData
// was called since the last refresh. The finish calls end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content;
    private TextView header;
    private TextView footer;
    private int[] primaryColorIds;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    // 1 while pulling down to refresh, -1 while pulling up to load more
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        updateViewLayout(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        header = (TextView) headerCreator.createRefreshHeader(getContext(), this);
        footer = (TextView) footerCreator.createRefreshFooter(getContext(), this);
        if (primaryColorIds != null) {
            header.setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorIds[0]));
            header.setTextColor(ContextCompat.getColor(getContext(), primaryColorIds[1]));
        }
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColorIds = primaryColorId;
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pull != 0;
    }

    // Also gets the whole gesture when no child takes it, and the rest of it once intercepted.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pull > 0) {
                startRefresh();
            } else if (pull < 0) {
                startLoadMore();
            }
            pull = 0;
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_CANCEL:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullOf(ev.getY() - downY);
                }
                break;
        }
    }

    private int pullOf(float dy) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (refreshing || loading) {
            return 0;
        }
        if (dy > slop && onRefreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -slop && !noMoreData && onLoadMoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        refreshing = true;
        noMoreData = false;
        footer.setVisibility(GONE);
        header.setVisibility(VISIBLE);
        onRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        onLoadMoreListener.onLoadMore(this);
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * success is ignored here. In SmartRefreshLayout it picks whether the header finishes as a
     * success or a failure, and the header is hidden after its finish animation, not at once.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * success is ignored here, unlike SmartRefreshLayout, where it sets how the footer finishes.
     */
    public void finishLoadMore(boolean success) {
        loading = false;
        if (!noMoreData) {
            footer.setVisibility(GONE);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        footer.setText("没有更多数据了");
        footer.setVisibility(VISIBLE);
    }
}
