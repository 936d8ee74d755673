/*
 * Stand-in for SmartRefreshLayout 1.x, which is not served. It holds one content view: a downward
 * drag while the content is at its top refreshes, an upward drag while it is at its end loads more,
 * once a gesture and when that is on. The header or footer shows until the matching finish call.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int touchSlop;
    private View content, header, footer;
    private boolean enableRefresh = true;
    private Boolean enableLoadMore;
    private boolean refreshing, loading, armed;
    private float downY;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = 0;
        params.weight = 1;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setRefreshHeader(View view) {
        addView(header = view, 0);
        show(header, false);
    }

    public void setRefreshFooter(View view) {
        addView(footer = view);
        show(footer, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Turns load-more on, unless it was set off.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (enableLoadMore == null) {
            enableLoadMore = true;
        }
    }

    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            armed = !refreshing && !loading;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && armed) {
            // Fires as soon as a move passes the touch slop, with the content left in place. The
            // library instead drags the content with the finger and starts refreshing only when it
            // is released past a threshold.
            if (dy > touchSlop && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) {
                armed = false;
                refreshing = true;
                show(header, true);
                refreshListener.onRefresh(this);
            } else if (dy < -touchSlop && Boolean.TRUE.equals(enableLoadMore) && loadMoreListener != null
                    && !content.canScrollVertically(1)) {
                armed = false;
                loading = true;
                show(footer, true);
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
