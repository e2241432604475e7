/*
 * Stores one row per download in video_download and maps rows to and from VideoDownloadEntity.
 * insertHistory writes all fourteen columns, and queryHistory reads them back in insertion order.
 * The update and delete methods address rows by stream id, so the stream id is what ties a row to
 * its download. Nothing checks for duplicates, so callers decide whether a stream is already
 * recorded.
 */
package com.ys.resemble.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.ys.resemble.entity.table.VideoDownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The download history: each episode handed to the local download service, by its stream id.
 */
public class VideoDownloadDao {
    private static final VideoDownloadDao INSTANCE = new VideoDownloadDao();

    public static VideoDownloadDao getInstance() {
        return INSTANCE;
    }

    public void insertHistory(VideoDownloadEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("name", entity.getName());
        values.put("last_name", entity.getLastName());
        values.put("complete_name", entity.getComplete_name());
        values.put("cover_url", entity.getCoverUrl());
        values.put("video_type", entity.getVideoType());
        values.put("collection", entity.getCollection());
        values.put("url", entity.getUrl());
        values.put("orginal_url", entity.getOrginal_url());
        values.put("video_position", entity.getVideo_position());
        values.put("complete", entity.getComplete());
        values.put("size", entity.getSize());
        values.put("streamid", entity.getStreamid());
        values.put("status", entity.getStatus());
        // Plain insert with no key: calling this twice for one stream leaves two rows, and later
        // updates or deletes by that stream id touch both.
        AppDatabase.get().insert("video_download", null, values);
    }

    public List<VideoDownloadEntity> queryHistory() {
        List<VideoDownloadEntity> list = new ArrayList<>();
        // Ordered by rowid, which grows with each insert, so the oldest download comes first.
        try (Cursor c = AppDatabase.get().query("video_download", null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                VideoDownloadEntity e = new VideoDownloadEntity();
                // getColumnIndexOrThrow throws if a column is missing, rather than reading from a
                // wrong index.
                e.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                e.setName(c.getString(c.getColumnIndexOrThrow("name")));
                e.setLastName(c.getString(c.getColumnIndexOrThrow("last_name")));
                e.setComplete_name(c.getString(c.getColumnIndexOrThrow("complete_name")));
                e.setCoverUrl(c.getString(c.getColumnIndexOrThrow("cover_url")));
                e.setVideoType(c.getInt(c.getColumnIndexOrThrow("video_type")));
                e.setCollection(c.getInt(c.getColumnIndexOrThrow("collection")));
                e.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                e.setOrginal_url(c.getString(c.getColumnIndexOrThrow("orginal_url")));
                e.setVideo_position(c.getInt(c.getColumnIndexOrThrow("video_position")));
                e.setComplete(c.getInt(c.getColumnIndexOrThrow("complete")));
                // size is read as a long so that values beyond the int range survive the round
                // trip.
                e.setSize(c.getLong(c.getColumnIndexOrThrow("size")));
                e.setStreamid(c.getString(c.getColumnIndexOrThrow("streamid")));
                e.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                list.add(e);
            }
        }
        return list;
    }

    /** Marks the download of that stream finished (1) or not (0), with its size. */
    public void updateHistory(int complete, String streamid, long size) {
        ContentValues values = new ContentValues();
        values.put("complete", complete);
        values.put("size", size);
        // Only complete and size change and the other columns keep their values; a stream id with
        // no row updates nothing.
        AppDatabase.get().update("video_download", values, "streamid = ?", new String[]{streamid});
    }

    public void deleteHistory(String streamid) {
        // Removes every row with this stream id, not just the first.
        AppDatabase.get().delete("video_download", "streamid = ?", new String[]{streamid});
    }

    public void clearHistory() {
        // A null where clause deletes all rows.
        AppDatabase.get().delete("video_download", null, null);
    }
}
