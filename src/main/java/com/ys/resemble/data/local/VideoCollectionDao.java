/*
 * Records collected video ids with their type_pid in the video_collection table, checked by
 * isExist and removed by delete.
 */
package com.ys.resemble.data.local;

import android.content.ContentValues;

import com.ys.resemble.entity.table.VideoCollectionEntry;

/**
 * The videos the user collected, kept on the device to show the collect state at once.
 */
public class VideoCollectionDao {
    private static final VideoCollectionDao INSTANCE = new VideoCollectionDao();

    public static VideoCollectionDao getInstance() {
        return INSTANCE;
    }

    public void insert(VideoCollectionEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        values.put("type_pid", entry.getType_pid());
        // replace on the id key overwrites the stored type_pid when the same video is inserted
        // again.
        AppDatabase.get().replace("video_collection", null, values);
    }

    public boolean isExist(int id) {
        // Only tests whether the id exists; type_pid is never read back in this class.
        return AppDatabase.count("video_collection", id) > 0;
    }

    public void delete(int id) {
        AppDatabase.get().delete("video_collection", "id = ?", new String[]{String.valueOf(id)});
    }
}
