/*
 * Read-only id, name, icon string, content text and user count, with the videos as a
 * RecommandVideosEntity list that stays null when absent.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A rank list, or a topic's header and page of videos.
 */
public class RankVideoEntry {
    private int id;
    private String name;
    private String icon;
    private String content;
    private int user_num;
    private List<RecommandVideosEntity> vod_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getUser_num() {
        return user_num;
    }

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
