package com.moqi.sdk.callback;

/** Stand-in for the MoQi ad SDK (not served): what a reward video reports. */
public interface RewardVideoAdCallBack {
    void onAdCached();

    void onAdShow();

    void onReward();

    void onAdClose();

    void onAdFail(int code, String msg);
}
