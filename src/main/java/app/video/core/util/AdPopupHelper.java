/*
 * Loads at most one interstitial per call: it walks the list in order, loads the first qualifying
 * entry through InterstitialAdHolder, and then stops.
 */
package app.video.core.util;

import android.app.Activity;

import ads.provider.InterstitialAdHolder;

import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;

import java.util.List;

/**
 * Shows the interstitial of an ad position: the first GDT entry (source 2) of the list whose daily cap is
 * not reached (a num of 0 has no cap). For a new user, entries without new_user_has_ad are passed over.
 */
public class AdPopupHelper {
    // the main screen's: an old user's
    public static void show(Activity activity, List<AdInfoDetailEntry> list) {
        // Treats the caller as an old user, so no entry is skipped for new_user_has_ad.
        show(activity, list, false);
    }

    public static void show(Activity activity, List<AdInfoDetailEntry> list, boolean isNewUser) {
        for (AdInfoDetailEntry entry : list) {
            if (isNewUser && entry.getNew_user_has_ad() == 0) {
                continue;
            }
            if (entry.getAd_source_id() == 2
                    && (entry.getNum() == 0 || entry.getNum() > AdNumShowDao.getInstance().getNum(72))) {
                new InterstitialAdHolder(activity, entry).loadAd();
                return;
            }
        }
    }
}
