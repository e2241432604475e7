/*
 * Read-only payload for one topic page: the header fields plus the RecommandVideosEntity items
 * listed under them. The list is returned as held, not copied, so a caller that changes it changes
 * this entry too.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A topic's page: cover, title, text and videos.
 */
public class SpecialDetailEntry {
    private String projectCoverUrl;
    private String projectTitle;
    private String projectDesc;
    private List<RecommandVideosEntity> videoList;

    public String getProjectCoverUrl() {
        return projectCoverUrl;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public List<RecommandVideosEntity> getVideoList() {
        return videoList;
    }
}
