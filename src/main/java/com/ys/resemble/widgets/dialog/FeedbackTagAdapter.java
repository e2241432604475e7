/*
 * Lists VodFeedbackEntry tags in the shared popup list and stores the checked state on each entry,
 * so setData marks just the picked tag. Taps go to a tag-specific listener with only the position;
 * the name view that the base passes in is dropped.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

import com.ys.resemble.entity.VodFeedbackEntry;

import java.util.List;

/** The feedback tags; the one picked is checked. */
public class FeedbackTagAdapter extends PopupListAdapter<VodFeedbackEntry> {
    public OnTagClickListener tagListener;

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public FeedbackTagAdapter(Context context, List<VodFeedbackEntry> items) {
        super(context, items);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagListener = listener;
    }

    /**
     * Overrides the base click path, so only tagListener receives taps; a null listener makes the
     * tap a no-op.
     */
    @Override
    protected void onRowClick(int position, TextView nameView) {
        if (tagListener != null) {
            tagListener.onTagClick(position);
        }
    }

    @Override
    protected String title(VodFeedbackEntry item) {
        return item.getTitle();
    }

    @Override
    protected boolean isChecked(VodFeedbackEntry item) {
        return item.isCheck();
    }

    @Override
    protected void setChecked(VodFeedbackEntry item, boolean checked) {
        item.setCheck(checked);
    }
}
