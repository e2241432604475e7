/*
 * Read-only record of a collected video whose getters expose its row id and the video's name.
 */
package com.ys.resemble.entity;

/**
 * A collected video in the user's collection list.
 */
public class VideoCollectionBeanEntry {
    private int id;
    private int vod_id;
    private String vod_name;
    private String vod_pic;

    public int getId() {
        return id;
    }

    public String getVod_name() {
        return vod_name;
    }
}
