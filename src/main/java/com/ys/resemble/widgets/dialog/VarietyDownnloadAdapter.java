/*
 * Behaves like EpisodeDownloadAdapter. vodUrl is only kept in a public field, and no method of
 * this class reads it.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** The episode list of a variety show's download sheet. */
public class VarietyDownnloadAdapter extends EpisodeDownloadAdapter {
    public String vodUrl;

    public VarietyDownnloadAdapter(Context context, List<VideoBean> items, String vodUrl) {
        super(context, items);
        this.vodUrl = vodUrl;
    }
}
