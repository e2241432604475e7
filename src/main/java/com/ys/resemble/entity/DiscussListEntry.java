/*
 * Has getters only for id, nickname and content, but setters for every field. So pid, user_id and
 * head_img can be written but not read back through this class. A reply can be built locally by
 * calling the setters after the implicit no-argument constructor.
 */
package com.ys.resemble.entity;

/**
 * A reply shown under a comment.
 */
public class DiscussListEntry {
    private int id;
    private int pid;
    private int user_id;
    private String nickname;
    private String head_img;
    private String content;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
