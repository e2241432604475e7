/*
 * Groups the share link, its text and its picture address.
 */
package com.ys.resemble.entity;

/**
 * What to share for a video.
 */
public class VideoShareDataEntry {
    private String share_url;
    private String share_content;
    private String share_pic_url;
}
