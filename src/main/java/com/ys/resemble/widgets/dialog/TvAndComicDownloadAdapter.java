/*
 * Inherits everything from EpisodeDownloadAdapter unchanged: download-icon rows, the separate
 * download click listener and the one-checked rule.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** The episode grid of a series' or an anime's download sheet. */
public class TvAndComicDownloadAdapter extends EpisodeDownloadAdapter {
    public TvAndComicDownloadAdapter(Context context, List<VideoBean> items) {
        super(context, items);
    }
}
