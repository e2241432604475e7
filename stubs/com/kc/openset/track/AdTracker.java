package com.kc.openset.track;

import android.content.Context;

import com.kc.openset.download.Logger;

/**
 * Stand-in for the OSET ad SDK (not served): its reports to the ad network's servers, which are not
 * rebuilt; each report is logged.
 */
public class AdTracker {
    public static void trackEvent(String url, String slotId, Context context, String key, String adId, int type,
                                  String sdkName, String requestId) {
        Logger.d("AdTracker", url + " " + sdkName + " type=" + type + " slot=" + slotId + " ad=" + adId);
    }

    public static void trackError(String url, String slotId, Context context, String key, String adId, int type,
                                  String sdkName, String code, String requestId) {
        Logger.d("AdTracker", url + " " + sdkName + " type=" + type + " slot=" + slotId + " code=" + code);
    }

    /** The key the app gets back with a close or a reward: the key it asked with. */
    public static String resolveKey(String key) {
        return key;
    }

    public static void initReward(Context context, String url, String key, String verifyParam, String adId,
                                  String userId) {
        Logger.d("AdTracker", url + " key=" + key + " user=" + userId);
    }

    public static void verifyReward(Context context, String userId, String key, String verifyParam, String adId) {
        Logger.d("AdTracker", "verify reward key=" + key + " user=" + userId);
    }
}
