/*
 * A PagerSnapHelper attached along with the RecyclerView snaps each fling to one child. When
 * scrolling stops, the snapped child's position is reported, together with whether it is the last
 * item. Child attach and detach are also watched: the first attached child signals that setup is
 * done, and each detached child is reported with the direction of the last vertical scroll.
 */
package com.ys.resemble.ui.smallvideo.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.module.core.ui.pager.listener.OnViewPagerListener;

// A list that moves one full page at a time and tells its listener which page it settled on.
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Last dy seen by scrollVerticallyBy; zero or more is reported as forward, for example dy 30
     * when the list moves toward later items.
     */
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        View page = snapHelper.findSnapView(this);
        if (state == RecyclerView.SCROLL_STATE_IDLE && page != null && listener != null) {
            int position = getPosition(page);
            // With 5 items, for example, settling on position 4 reports true for the last page.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Fires when the child count is exactly one at attach, which happens as the first page
        // appears.
        if (listener != null && getChildCount() == 1) {
            listener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null) {
            listener.onPageRelease(drift >= 0, getPosition(view));
        }
    }
}
