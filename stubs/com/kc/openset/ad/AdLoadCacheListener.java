package com.kc.openset.ad;

/** Stand-in for the OSET ad SDK (not served): what a cached reward video tells the app, by ad id. */
public interface AdLoadCacheListener {
    void onCacheLoad(String adId);

    void onStartVideo(String adId);

    void onVideoEnd(String adId);

    void onCliked(String adId);

    void onClosed(String adId);

    void onReward(String adId);

    void onError(String code, String message);
}
