/*
 * A read-only topic block holding the topic's id and name and the RecommandVideosEntity rows under
 * it. The video list is null rather than empty when absent, since nothing here initialises it.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A block of a home module: a topic and its videos.
 */
public class BlockListEntry {
    private int topic_id;
    private String topic_name;
    private List<RecommandVideosEntity> vod_list;

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
