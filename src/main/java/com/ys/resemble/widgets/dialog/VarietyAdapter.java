/*
 * Behaves exactly like EpisodeAdapter. The type string is stored in a public field and is not read
 * by any method shown here.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;

import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** The episode list of a variety show under the player. */
public class VarietyAdapter extends EpisodeAdapter {
    public String type;

    public VarietyAdapter(Context context, List<VideoBean> items, String type) {
        super(context, items);
        this.type = type;
    }
}
