/*
 * Three read-only int ids of a stored collection, each defaulting to 0 when the data leaves it
 * out.
 */
package com.ys.resemble.entity;

/**
 * The collection the server stored: a video, or a topic.
 */
public class CollectionVideoEntry {
    private int vod_id;
    private int type_pid;
    private int topic_id;

    public int getVod_id() {
        return vod_id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public int getTopic_id() {
        return topic_id;
    }
}
