/*
 * Adds only the imageUrl field to EpisodeAdapter; binding, checking and clicks all come from the
 * episode and popup list bases.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** The episode list of a variety show in full screen (the show's picture is kept, not drawn). */
public class VarietyLandAdapter extends EpisodeAdapter {
    public String imageUrl;

    public VarietyLandAdapter(Context context, List<VideoBean> items, String imageUrl) {
        super(context, items);
        this.imageUrl = imageUrl;
    }
}
