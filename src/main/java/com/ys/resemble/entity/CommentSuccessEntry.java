/*
 * Read-only id, parent id and discuss count of the stored comment, all ints that default to 0 when
 * absent.
 */
package com.ys.resemble.entity;

/**
 * The comment the server stored.
 */
public class CommentSuccessEntry {
    private int id;
    private int pid;
    private int discuss_count;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getDiscuss_count() {
        return discuss_count;
    }
}
