package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore mediation SDK (not served): loads native express ads. Each load asks the
 * mediated networks for their bidding tokens; it succeeds unless the SDK is not initialised or a
 * test called {@link #failNextLoad}.
 */
public class GMUnifiedNativeAd {
    private static String nextError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** For tests: the next native ad load fails with this message. */
    public static void failNextLoad(String message) {
        nextError = message;
    }

    public void loadAd(int count, GMNativeAdLoadCallback callback) {
        String error = GMMediationAdSdk.configLoadSuccess() ? nextError : "sdk not initialised";
        nextError = null;
        handler.post(() -> {
            if (error != null) {
                callback.onAdLoadedFail(-1, error);
                return;
            }
            GMMediationAdSdk.requestBiddingTokens(context, adUnitId);
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(context));
            }
            callback.onAdLoaded(ads);
        });
    }
}
