/*
 * Stores only a topic id, with a getter and setter, for the local collection.
 */
package com.ys.resemble.entity.table;

/**
 * A row of the local topic collection.
 */
public class SpecialCollectionEntry {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
