/*
 * Read-only module fields, with is_title kept as an int flag rather than a boolean and the
 * module's blocks held as BlockListEntry items.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * A module of a home tab: its layout type and its blocks of videos.
 */
public class HomeMultipleEntry {
    private int module_id;
    private String module_name;
    private int type;
    private int is_title;
    private List<BlockListEntry> block_list;

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public int getType() {
        return type;
    }

    public int getIs_title() {
        return is_title;
    }

    public List<BlockListEntry> getBlock_list() {
        return block_list;
    }

    // The first block, or null when the module has none.
    public BlockListEntry firstBlock() {
        // The null check runs first so that isEmpty is never called on a missing list; for
        // example, null or [] give null, and [a, b] gives a.
        return block_list == null || block_list.isEmpty() ? null : block_list.get(0);
    }
}
