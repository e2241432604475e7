/*
 * Read-only record of one collected topic that exposes its id and name through getters.
 */
package com.ys.resemble.entity;

/**
 * A collected topic in the user's collection list.
 */
public class SpecialMineCollectionEntry {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
