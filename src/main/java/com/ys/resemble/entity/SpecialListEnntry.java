/*
 * Read-only topic reference that exposes its numeric id and display name.
 */
package com.ys.resemble.entity;

/**
 * A topic that holds videos like the one shown.
 */
public class SpecialListEnntry {
    private int id;
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
