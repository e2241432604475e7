/*
 * Exposes only the offer text; is_show is held as an int.
 */
package com.ys.resemble.entity;

/**
 * Whether the free-video offer is open, and its text.
 */
public class VideoFreeEntry {
    private int is_show;
    private String content;

    public String getContent() {
        return content;
    }
}
