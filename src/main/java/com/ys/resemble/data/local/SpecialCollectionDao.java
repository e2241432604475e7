/*
 * Records which special ids are collected in the special_collection table: insert adds an id,
 * isExist checks for it and deleteById removes it.
 */
package com.ys.resemble.data.local;

import android.content.ContentValues;

import com.ys.resemble.entity.table.SpecialCollectionEntry;

/**
 * The topics the user collected, kept on the device to show the collect state at once.
 */
public class SpecialCollectionDao {
    private static final SpecialCollectionDao INSTANCE = new SpecialCollectionDao();

    public static SpecialCollectionDao getInstance() {
        return INSTANCE;
    }

    public void insert(SpecialCollectionEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        // id is the primary key, so inserting the same id twice leaves one row.
        AppDatabase.get().replace("special_collection", null, values);
    }

    public boolean isExist(int id) {
        return AppDatabase.count("special_collection", id) > 0;
    }

    public void deleteById(int id) {
        // Deleting an id that is absent changes nothing.
        AppDatabase.get().delete("special_collection", "id = ?", new String[]{String.valueOf(id)});
    }
}
