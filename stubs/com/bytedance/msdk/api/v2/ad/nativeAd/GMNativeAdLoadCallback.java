package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.List;

/** Stand-in for the GroMore mediation SDK (not served): the result of a native ad load. */
public interface GMNativeAdLoadCallback {
    void onAdLoaded(List<GMNativeAd> ads);

    void onAdLoadedFail(int code, String message);
}
