/*
 * A read-only progress record keyed by its resource string; the percent is an int, while the size
 * is a long, so sizes above the int range still fit.
 */
package com.ys.resemble.entity;

/**
 * A download in progress, as the local download service lists it.
 */
public class DownloadInfoEntry {
    private String resource;
    private int download_percent;
    private long download_size;

    public String getResource() {
        return resource;
    }

    public int getDownload_percent() {
        return download_percent;
    }

    public long getDownload_size() {
        return download_size;
    }
}
