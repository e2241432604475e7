/*
 * Opens the one SQLite database shared by the local DAOs and creates its tables on first open. get
 * builds the helper lazily from the application context and returns its writable database, so all
 * DAO calls share one connection.
 */
package com.ys.resemble.data.local;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app's local tables: watch history, collections, downloads and ad show counts.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "resemble.db", null, 1);
    }

    /**
     * synchronized so that concurrent first calls build only one helper.
     */
    public static synchronized SQLiteDatabase get() {
        if (instance == null) {
            instance = new AppDatabase(BaseApplication.getInstance());
        }
        return instance.getWritableDatabase();
    }

    /** Rows of the table whose id is the given one. */
    static long count(String table, int id) {
        // Callers treat any count above 0 as present.
        return DatabaseUtils.queryNumEntries(get(), table, "id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE video_look_history (id INTEGER PRIMARY KEY, name TEXT, pic TEXT,"
                + " content_position INTEGER, duration INTEGER, look_time INTEGER)");
        db.execSQL("CREATE TABLE video_collection (id INTEGER PRIMARY KEY, type_pid INTEGER)");
        db.execSQL("CREATE TABLE special_collection (id INTEGER PRIMARY KEY)");
        // No primary key, so one id or stream id may sit in several rows; the DAO orders them by
        // SQLite's implicit rowid.
        db.execSQL("CREATE TABLE video_download (id INTEGER, name TEXT, last_name TEXT, complete_name TEXT,"
                + " cover_url TEXT, video_type INTEGER, collection INTEGER, url TEXT, orginal_url TEXT,"
                + " video_position INTEGER, complete INTEGER, size INTEGER, streamid TEXT, status INTEGER)");
        // type is the key, so each counter has at most one row.
        db.execSQL("CREATE TABLE ad_num_show (type INTEGER PRIMARY KEY, num INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
