/*
 * Holds one page of videos; the list is returned as held, not copied.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A page of a module's "more" list.
 */
public class VideoMoreEntry {
    private List<RecommandVideosEntity> vod_list;

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
