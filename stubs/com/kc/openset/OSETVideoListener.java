package com.kc.openset;

/** Stand-in for the OSET ad SDK (not served): what a reward or full-screen video tells the app. */
public interface OSETVideoListener {
    void onShow();

    void onLoad();

    void onClick();

    void onVideoStart();

    void onClose(String key);

    void onVideoEnd(String key);

    void onReward(String key);

    void onError(String code, String message);
}
