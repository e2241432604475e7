package com.moqi.sdk.callback;

/** Stand-in for the MoQi ad SDK (not served): what a splash ad reports. */
public interface SplashAdCallBack {
    void onAdShow();

    void onAdComplete();

    void onAdClose();

    void onAdFail(int code, String msg);

    void onAdSkipped();

    void onAdCached();

    void onAdClick();
}
