/*
 * Pairs an integer id with the name shown for the range.
 */
package com.ys.resemble.entity;

/**
 * An age range the user can pick.
 */
public class SelectorAgeEntry {
    private int id;
    private String name;
}
