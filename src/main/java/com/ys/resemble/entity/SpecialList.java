/*
 * Read-only topic record that exposes its numeric id, display name and description text through
 * getters.
 */
package com.ys.resemble.entity;

/**
 * A topic (special) in the topic and rank lists.
 */
public class SpecialList {
    private int id;
    private String name;
    private String icon;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
