/*
 * Holds a tab's id, name and type as read-only values; no code in this class checks the type
 * against the listed values.
 */
package com.ys.resemble.entity;

/**
 * A home tab. Its type says which list the tab shows: 1 recommend, 2 modules, 3 paged videos, 4 midnight.
 */
public class HomeTitleEntry {
    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
