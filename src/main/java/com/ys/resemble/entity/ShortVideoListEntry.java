/*
 * Read-only holder of one feed item, with only getters and no constructor or setters. It is
 * Serializable, so instances can be put in an Intent or Bundle.
 */
package com.ys.resemble.entity;

import java.io.Serializable;

/**
 * A short video of the vertical feed.
 */
public class ShortVideoListEntry implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String play_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPlay_url() {
        return play_url;
    }
}
