/*
 * Unlike most entries, this class has a setter for nearly every field, so code can build a comment
 * locally as well as receive one. vod_id alone has neither a getter nor a setter. user_info may be
 * null, because nothing here gives it a default.
 */
package com.ys.resemble.entity;

/**
 * A comment under a video, with its author.
 */
public class CommentListVideoEntry {
    private int id;
    private int pid;
    private int vod_id;
    private int user_id;
    private String content;
    private String create_at;
    /**
     * An int counter with a setter, so it can be changed in place; nothing in this class keeps it
     * in step with any reply list.
     */
    private int discuss_count;
    private UserInfoEntry user_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public int getDiscuss_count() {
        return discuss_count;
    }

    public void setDiscuss_count(int discuss_count) {
        this.discuss_count = discuss_count;
    }

    public UserInfoEntry getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoEntry user_info) {
        this.user_info = user_info;
    }
}
