package com.ys.resemble.entity;

/**
 * A home tab.
 */
public class HomeTitleEntry {
    private int id;
    private String name;
}
