/*
 * Relays Sigmob reward-video events for a directly shown ad to the app's video listener, the
 * per-item load listener and the tracker. The forwarded callbacks run their work through
 * activity.runOnUiThread. The load-success path first checks on the SDK thread that the activity
 * is still usable, and reports onerror if not. When serverVerify is set, play start registers the
 * reward with the server before the impression is tracked. A granted reward is verified when the
 * manager's verifyEnabled flag is set, and onReward is then posted. Load and play failures both
 * end in itemLoadListener.onerror.
 */
package com.kc.openset.adcallback;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.track.AdTracker;
import com.kc.openset.util.AdLogger;
import com.kc.openset.download.Logger;
import com.kc.openset.listener2.AdConstants;
import com.kc.openset.listener.SDKItemLoadListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

public class SigmobRewardListener implements WindRewardVideoAdListener {

    private final SigmobAdManager adManager;
    private final Activity activity;
    private final SDKItemLoadListener itemLoadListener;
    private final String placementId;
    private final String key;
    private final String adId;
    private final OSETVideoListener videoListener;
    /**
     * Only the play-start path reads this value. The reward path reads the manager's verifyEnabled
     * flag instead.
     */
    private final boolean serverVerify;

    public SigmobRewardListener(SigmobAdManager adManager, Activity activity, SDKItemLoadListener itemLoadListener,
                                String placementId, String key, String adId, OSETVideoListener videoListener,
                                boolean serverVerify) {
        this.adManager = adManager;
        this.activity = activity;
        this.itemLoadListener = itemLoadListener;
        this.placementId = placementId;
        this.key = key;
        this.adId = adId;
        this.videoListener = videoListener;
        this.serverVerify = serverVerify;
    }

    @Override
    public void onRewardAdClicked(String s) {
        AdLogger.log("showRewardVideo-onRewardAdClicked placementId=", s, "SigMobSDK");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tracking comes before onClick, so the click is reported even if the app's
                // callback throws.
                AdTracker.trackEvent("http://track.adsdk.example/track/event/click", placementId, activity,
                        key, adId, 4,"sigmob", adManager.userId);
                videoListener.onClick();
            }
        });
    }

    @Override
    public void onRewardAdClosed(String s) {
        AdLogger.log("showRewardVideo-onRewardAdClosed s=", s, "SigMobSDK");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackEvent("http://track.adsdk.example/track/event/close", placementId, activity,
                        key, adId, 4,"sigmob", adManager.userId);
                videoListener.onClose(AdTracker.resolveKey(key));
            }
        });
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error is tracked before it is logged and before onerror, so the report does
                // not depend on the listener returning.
                AdTracker.trackError("http://track.adsdk.example/error/log", placementId, activity,
                        key, adId,4, "sigmob", ""+windAdError.getErrorCode(), adManager.userId);
                Logger.logError("SigMobSDK", AdLogger.builder("showRewardVideo-onRewardAdLoadError code=")
                        .append(windAdError.getErrorCode()).append("---message:").append(windAdError.getMessage()).toString());
                itemLoadListener.onerror();
            }
        });
    }

    @Override
    public void onRewardAdLoadSuccess(String s) {
        // The activity is checked on the SDK's thread before any UI hop. A null, finishing or
        // destroyed activity gets onerror at once, and no request success is tracked. isDestroyed
        // needs API 17, so older versions check only isFinishing.
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    Logger.e("SigMobSDK", "showRewardVideo-onRewardAdLoadSuccess placementId=" + s + " activity已销毁");
                    itemLoadListener.onerror();
                } else {
                    AdLogger.log("showRewardVideo-onRewardAdLoadSuccess placementId=", s, "SigMobSDK");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                AdTracker.trackEvent("http://track.adsdk.example/track/event/request_success", placementId, activity,
                                            key, adId, 4, "sigmob", adManager.userId);
                                // onLoad passes the network name to the item listener before the
                                // app's own onLoad.
                                itemLoadListener.onLoad("sigmob");
                                videoListener.onLoad();
                        }
                    });
                }
            } else {
                if (activity.isFinishing()) {
                    Logger.e("SigMobSDK", "showRewardVideo-onRewardAdLoadSuccess placementId=" + s + " activity已销毁");
                    itemLoadListener.onerror();
                } else {
                    AdLogger.log("showRewardVideo-onRewardAdLoadSuccess placementId=", s, "SigMobSDK");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                    AdTracker.trackEvent("http://track.adsdk.example/track/event/request_success", placementId, activity,
                                            key, adId, 4, "sigmob", adManager.userId);
                                    itemLoadListener.onLoad("sigmob");
                                    videoListener.onLoad();
                        }
                    });
                }
            }
        } else {
            Logger.e("SigMobSDK", "showRewardVideo-onRewardAdLoadSuccess placementId=" + s + " activity已销毁");
            itemLoadListener.onerror();
        }
    }

    @Override
    public void onRewardAdPlayEnd(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPlayEnd s=", s, "SigMobSDK");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onVideoEnd, like onClose and onReward, receives the key after
                // AdTracker.resolveKey.
                videoListener.onVideoEnd(AdTracker.resolveKey(key));
            }
        });
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackError("http://track.adsdk.example/error/log", placementId, activity,
                        key, adId,4, "sigmob", ""+windAdError.getErrorCode(), adManager.userId);
                Logger.logError("SigMobSDK", AdLogger.builder("showRewardVideo-onRewardAdPlayError 广告位id=")
                        .append(placementId).append("---code:E ").append(windAdError.getErrorCode()).append("---message:")
                        .append(windAdError.getMessage()).toString());
                // A play failure after a successful load reaches the same onerror as a load
                // failure.
                itemLoadListener.onerror();
            }
        });
    }

    @Override
    public void onRewardAdPlayStart(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPlayStart placementId=", s, "SigMobSDK");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The server is told of the reward at play start, before the impression is tracked
                // and before onShow. initReward gets adManager.userId as it is, including when it
                // is null or empty.
                if (serverVerify) {
                    //开启服务器验证后回调播放开始上报服务器
                    if (adManager.userId != null && !adManager.userId.equals("")) {
                        //设置了userId
                        AdLogger.builder(key, "?userId=").append(adManager.userId).toString();
                    }
                    //激励视频播放开始上报服务器
                    AdTracker.initReward(activity.getApplicationContext(), "https://api.adsdk.example/reward/ad/init",
                            key, AdConstants.verifyParam, adId, adManager.userId);
                }
                AdTracker.trackEvent("http://track.adsdk.example/track/event/imp", placementId, activity,
                        key, adId, 4,"sigmob", adManager.userId);
                // One play-start event gives the app onShow and then onVideoStart.
                videoListener.onShow();
                videoListener.onVideoStart();
            }
        });

    }

    @Override
    public void onRewardAdPreLoadFail(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPreLoadFail placementId=", s, "SigMobSDK");
    }

    @Override
    public void onRewardAdPreLoadSuccess(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPreLoadSuccess placementId=", s, "SigMobSDK");
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        // Runs on the SDK's callback thread before the UI hop, and reads the manager's shared
        // flag, not serverVerify. windRewardInfo is never inspected, so every rewarded callback
        // leads to onReward.
        if (adManager.verifyEnabled) {
            Logger.d("SigMobSDK", "showRewardVideo-onRewardAdRewarded 服务器验证");
            //服务器验证
            AdTracker.verifyReward(activity.getApplicationContext(), adManager.userId, key, AdConstants.verifyParam, adId);
        }
        Logger.d("SigMobSDK", AdLogger.builder("showRewardVideo-onRewardAdRewarded key=")
                .append(AdTracker.resolveKey(key)).toString());

        //回调三方开始奖励
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Here the app's onReward comes before the reward event is tracked. The click,
                // close and impression tasks do the reverse and track first.
                videoListener.onReward(AdTracker.resolveKey(key));
                AdTracker.trackEvent("http://track.adsdk.example/track/event/reward", placementId, activity,
                        key, adId,4,"sigmob", adManager.userId);
            }
        });
    }
}
