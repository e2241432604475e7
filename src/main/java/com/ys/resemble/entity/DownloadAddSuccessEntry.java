/*
 * A read-only resource string and an int status; the status is 0 whenever the data leaves it out.
 */
package com.ys.resemble.entity;

/**
 * The local download service's answer to a new download.
 */
public class DownloadAddSuccessEntry {
    private String resource;
    private int status;

    public String getResource() {
        return resource;
    }

    public int getStatus() {
        return status;
    }
}
