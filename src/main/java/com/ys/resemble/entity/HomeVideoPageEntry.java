/*
 * A read-only page holding its page number, whether a next page exists and the videos on it;
 * hasNextPage defaults to false when absent.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A page of a home tab's video list.
 */
public class HomeVideoPageEntry {
    private int pageNum;
    private boolean hasNextPage;
    private List<RecommandVideosEntity> list;

    public int getPageNum() {
        return pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<RecommandVideosEntity> getList() {
        return list;
    }
}
