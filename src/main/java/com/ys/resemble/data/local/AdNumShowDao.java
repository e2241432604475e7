/*
 * Keeps per-type integer counters in the ad_num_show table that reset each day. Every read or
 * write first runs startDay, which wipes the table when the day stored under type DAY is not
 * today's epoch day. The update methods are fixed-type shortcuts over setNum.
 */
package com.ys.resemble.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import java.time.LocalDate;

/**
 * Counters kept per ad type and day: how often an ad was shown today, and which ad of a position's list comes
 * next.
 */
public class AdNumShowDao {
    private static final AdNumShowDao INSTANCE = new AdNumShowDao();
    /**
     * Type whose row holds the epoch day the other counters belong to, not a count.
     */
    private static final int DAY = 0;
    private static final int DOWNLOAD_INDEX = 24;
    private static final int UPDATE_INDEX = 26;
    private static final int SPLASH_THIRD = 28;
    private static final int INTERSTITIAL_HOME_GDT = 72;

    public static AdNumShowDao getInstance() {
        return INSTANCE;
    }

    public int getNum(int type) {
        startDay();
        return read(type);
    }

    /**
     * Returns 0 when no row exists, so a counter that was never set or was just cleared reads as
     * zero.
     */
    private int read(int type) {
        try (Cursor c = AppDatabase.get().query("ad_num_show", new String[]{"num"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    // The counts are kept per day: the first read of a new day clears them.
    private void startDay() {
        int today = (int) LocalDate.now().toEpochDay();
        // On a first run read(DAY) is 0, which is never today, so the empty table is cleared and
        // today is stored.
        if (read(DAY) != today) {
            AppDatabase.get().delete("ad_num_show", null, null);
            setNum(DAY, today);
        }
    }

    public void setNum(int type, int num) {
        // DAY is written inside startDay itself, so skipping the check here avoids recursion.
        if (type != DAY) {
            startDay();
        }
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("num", num);
        // type is the primary key, so replace overwrites the previous count instead of adding a
        // row.
        AppDatabase.get().replace("ad_num_show", null, values);
    }

    public void updateDownloadIndex(int index) {
        setNum(DOWNLOAD_INDEX, index);
    }

    public void updateUpdateIndex(int index) {
        setNum(UPDATE_INDEX, index);
    }

    public void updateSplashThirdNum(int num) {
        setNum(SPLASH_THIRD, num);
    }

    public void updateInterstitialHomeGDT(int num) {
        setNum(INTERSTITIAL_HOME_GDT, num);
    }
}
