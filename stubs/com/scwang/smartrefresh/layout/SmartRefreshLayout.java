package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x, with the shrunk member names the app was built against:
 * a() finishRefresh, d() finishLoadMore, u() finishLoadMoreWithNoMoreData, F(boolean)
 * setEnableRefresh, G(boolean) setEnableLoadMore, E(boolean) setEnableAutoLoadMore.
 * It hosts its content between the header and the footer. Pulling the content down from its top
 * starts a refresh; pulling it up from its end, or scrolling to its end when auto load is on,
 * starts a load-more (an emptied list, waiting for its refresh, has no end to scroll to). Like the
 * library, it shows the classic header and footer unless it is given others.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int pullDistance;
    private View content;
    private TextView header;
    private TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        setRefreshHeader(new ClassicsHeader(getContext()));
        setRefreshFooter(new ClassicsFooter(getContext()));
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (autoLoadMore && !isEmptyList() && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
            });
        }
    }

    public void setRefreshHeader(TextView header) {
        removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0);
    }

    public void setRefreshFooter(TextView footer) {
        removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
    }

    public void F(boolean enabled) {
        enableRefresh = enabled;
    }

    public void G(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void E(boolean enabled) {
        autoLoadMore = enabled;
    }

    /**
     * The header is hidden at once, whereas the library animates it back out of sight.
     */
    public void a() {
        refreshing = false;
        show(header, false, null);
    }

    public void d() {
        loading = false;
        if (!noMoreData) {
            show(footer, false, null);
        }
    }

    public void u() {
        loading = false;
        noMoreData = true;
        show(footer, true, "No more data");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pullTarget(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A pull is judged only when the finger lifts: nothing moves during the drag, whereas the
        // library moves the header and content with the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) >= pullDistance) {
                if (pullTarget(dy) > 0) {
                    startRefresh();
                } else if (pullTarget(dy) < 0) {
                    startLoadMore();
                }
            }
        }
        return true;
    }

    // 1: the pull would refresh, -1: it would load more, 0: neither.
    private int pullTarget(float dy) {
        if (content == null) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !refreshing && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        refreshing = true;
        noMoreData = false;
        show(footer, false, null);
        show(header, true, "Refreshing…");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || loading || refreshing || noMoreData) {
            return;
        }
        loading = true;
        show(footer, true, "Loading…");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean isEmptyList() {
        return content instanceof RecyclerView && ((RecyclerView) content).getAdapter() != null
                && ((RecyclerView) content).getAdapter().getItemCount() == 0;
    }

    private static void show(TextView view, boolean visible, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
