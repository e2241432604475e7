package com.ys.resemble.data.local;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Counters kept per ad type: how often an ad was shown, and which ad of a position's list comes next.
 */
public class AdNumShowDao {
    private static final AdNumShowDao INSTANCE = new AdNumShowDao();
    private static final int DOWNLOAD_INDEX = 24;
    private static final int UPDATE_INDEX = 26;
    private static final int SPLASH_THIRD = 28;
    private static final int INTERSTITIAL_HOME_GDT = 72;

    public static AdNumShowDao getInstance() {
        return INSTANCE;
    }

    public int getNum(int type) {
        try (Cursor c = AppDatabase.get().query("ad_num_show", new String[]{"num"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private void setNum(int type, int num) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("num", num);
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
