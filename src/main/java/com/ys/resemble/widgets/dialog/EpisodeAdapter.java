/*
 * Binds VideoBean episodes into the shared popup list. Each row's title and checked flag map
 * straight onto the bean, so the single-check loop in PopupListAdapter.setData writes each bean's
 * check state.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** Episode rows: the episode's title, checked while it plays. */
public class EpisodeAdapter extends PopupListAdapter<VideoBean> {
    public EpisodeAdapter(Context context, List<VideoBean> items) {
        super(context, items);
    }

    @Override
    protected String title(VideoBean item) {
        return item.getTitle();
    }

    @Override
    protected boolean isChecked(VideoBean item) {
        return item.isCheck();
    }

    @Override
    protected void setChecked(VideoBean item, boolean checked) {
        item.setCheck(checked);
    }
}
