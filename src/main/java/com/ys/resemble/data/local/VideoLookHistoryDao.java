/*
 * Keeps one row per video in video_look_history, with its name, picture, position and duration.
 * insertHistory stamps each write with a look_time that only grows, and queryHistory sorts by it
 * descending, so the most recently written video comes first.
 */
package com.ys.resemble.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.ys.resemble.entity.table.VideoLookHistoryEntry;

import java.util.ArrayList;

/**
 * The watch history, the last watched video first.
 */
public class VideoLookHistoryDao {
    private static final VideoLookHistoryDao INSTANCE = new VideoLookHistoryDao();

    /**
     * Last stamp handed out, held in memory only: it starts at 0 in each process, so across
     * restarts the order relies on the wall clock.
     */
    private long lastLookTime;

    public static VideoLookHistoryDao getInstance() {
        return INSTANCE;
    }

    /** Adds the video, or moves it to the top with its new position. */
    public void insertHistory(VideoLookHistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        values.put("name", entry.getName());
        values.put("pic", entry.getPic());
        values.put("content_position", entry.getContentPosition());
        values.put("duration", entry.getDuration());
        // Strictly increasing, so two plays within one millisecond keep their order.
        lastLookTime = Math.max(System.currentTimeMillis(), lastLookTime + 1);
        // Example: two calls at clock 1000 give 1000, then 1001; if the clock then steps back to
        // 900, the next stamp is still 1002.
        values.put("look_time", lastLookTime);
        // replace on the id key removes any older row for the video, so each video appears once.
        AppDatabase.get().replace("video_look_history", null, values);
    }

    public ArrayList<VideoLookHistoryEntry> queryHistory() {
        ArrayList<VideoLookHistoryEntry> list = new ArrayList<>();
        try (Cursor c = AppDatabase.get().query("video_look_history", null, null, null, null, null,
                "look_time DESC")) {
            while (c.moveToNext()) {
                VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
                entry.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                entry.setName(c.getString(c.getColumnIndexOrThrow("name")));
                entry.setPic(c.getString(c.getColumnIndexOrThrow("pic")));
                // look_time is not copied into the entry; it only drives the order.
                entry.setContentPosition(c.getLong(c.getColumnIndexOrThrow("content_position")));
                entry.setDuration(c.getLong(c.getColumnIndexOrThrow("duration")));
                list.add(entry);
            }
        }
        return list;
    }

    public void deleteHistory(VideoLookHistoryEntry entry) {
        AppDatabase.get().delete("video_look_history", "id = ?", new String[]{String.valueOf(entry.getId())});
    }

    public void clearHistory() {
        AppDatabase.get().delete("video_look_history", null, null);
    }
}
