/*
 * One row of a speed list: the id and label are fixed by the constructor, and check is the only
 * part that changes afterwards, through setCheck.
 */
package com.ys.resemble.entity;

/**
 * A playback speed row.
 */
public class VideoSetSpeedEntry {
    private int id;
    private String name;
    private boolean check;

    public VideoSetSpeedEntry(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
