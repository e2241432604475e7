/*
 * Local collection row that holds a video id and type_pid, each with a getter and setter. Both
 * default to 0 until they are set.
 */
package com.ys.resemble.entity.table;

/**
 * A row of the local video collection.
 */
public class VideoCollectionEntry {
    private int id;
    private int type_pid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public void setType_pid(int type_pid) {
        this.type_pid = type_pid;
    }
}
