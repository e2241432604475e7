/*
 * Mixes server fields that have only getters (title, episode number, play and source addresses,
 * p2p flag) with client-side state that has setters (position and the check, download and
 * completeDownload flags). Only that state can change after the object is built. The class is
 * Serializable, so a bean can be passed in an Intent.
 */
package com.ys.resemble.entity;

import java.io.Serializable;

/**
 * One episode (or source) of a video, with the download state the popups mark on it.
 */
public class VideoBean implements Serializable {
    private String title;
    private int collection;
    private String vod_url;
    private String orginal_url;
    /**
     * A p2p switch held as an int, not a boolean.
     */
    private int is_p2p;
    /**
     * Set only by callers; the bean never changes it itself.
     */
    private int position;
    /**
     * Each flag is set on its own: the bean does not tie them together, so callers keep them
     * consistent.
     */
    private boolean check;
    private boolean download;
    private boolean completeDownload;

    public String getTitle() {
        return title;
    }

    public int getCollection() {
        return collection;
    }

    public String getVod_url() {
        return vod_url;
    }

    public String getOrginal_url() {
        return orginal_url;
    }

    public int getIs_p2p() {
        return is_p2p;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isCompleteDownload() {
        return completeDownload;
    }

    public void setCompleteDownload(boolean completeDownload) {
        this.completeDownload = completeDownload;
    }
}
