/*
 * Holds a channel's id and name with its filter rows in msg. Each nested Msg is one row and pairs
 * the row's label with the list of option strings in that row. All fields are read-only, and a
 * missing list stays null.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A channel and its filter rows (genre, region, year, sort).
 */
public class ChannnelFilterEntry {
    private int id;
    private String name;
    private List<Msg> msg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String name;
        private List<String> data;

        public String getName() {
            return name;
        }

        public List<String> getData() {
            return data;
        }
    }
}
