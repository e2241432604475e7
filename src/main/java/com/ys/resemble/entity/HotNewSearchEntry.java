/*
 * A read-only search word; its id is stored, but only the name has a getter.
 */
package com.ys.resemble.entity;

/**
 * A hot search word.
 */
public class HotNewSearchEntry {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
