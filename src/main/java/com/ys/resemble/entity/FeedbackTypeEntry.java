/*
 * Unlike the other entries, it is built in code through its constructor, and name and selected
 * stay fixed afterwards because there are no setters.
 */
package com.ys.resemble.entity;

/**
 * A feedback type of the feedback page.
 */
public class FeedbackTypeEntry {
    private String name;
    private boolean selected;

    public FeedbackTypeEntry(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
