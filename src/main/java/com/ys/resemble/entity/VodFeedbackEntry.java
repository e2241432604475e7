/*
 * A tag row whose title and check state both have setters; check is false until setCheck marks the
 * tag as chosen.
 */
package com.ys.resemble.entity;

/**
 * A feedback tag of the video player's feedback form.
 */
public class VodFeedbackEntry {
    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }
}
