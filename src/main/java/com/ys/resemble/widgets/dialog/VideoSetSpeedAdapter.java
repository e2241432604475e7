/*
 * Lists playback speeds in the shared popup list. Each entry's name is the row text and its check
 * flag is the selection, so setData marks the speed in use. Taps use the base listener with the
 * row position.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoSetSpeedEntry;

import java.util.List;

/** The playback speeds, the one in use checked. */
public class VideoSetSpeedAdapter extends PopupListAdapter<VideoSetSpeedEntry> {
    public VideoSetSpeedAdapter(Context context, List<VideoSetSpeedEntry> items) {
        super(context, items);
    }

    @Override
    protected String title(VideoSetSpeedEntry item) {
        return item.getName();
    }

    @Override
    protected boolean isChecked(VideoSetSpeedEntry item) {
        return item.isCheck();
    }

    @Override
    protected void setChecked(VideoSetSpeedEntry item, boolean checked) {
        item.setCheck(checked);
    }
}
