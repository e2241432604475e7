/*
 * Works as a download sheet in which every row shows vodName instead of its bean's title; the
 * checked state and the icons still come from each bean.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** The movie's download sheet (its one row titled with the movie's name). */
public class VideoDownloadAdapter extends EpisodeDownloadAdapter {
    public String vodName;

    public VideoDownloadAdapter(Context context, List<VideoBean> items, String vodName) {
        super(context, items);
        this.vodName = vodName;
    }

    @Override
    protected String title(VideoBean item) {
        return vodName;
    }
}
