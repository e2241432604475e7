/*
 * Relays Sigmob interstitial events to the app's video listener and to a per-item load listener,
 * and reports each step to the tracker. Every forwarded callback hops to the UI thread through
 * activity.runOnUiThread, and each task calls the tracker before any listener. Load and play
 * errors both end in itemLoadListener.onerror. A load success is turned into onerror when the
 * activity is null, finishing or destroyed, so onLoad is never sent for an unusable activity.
 * Preload results are only logged.
 */
package com.kc.openset.adcallback;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.track.AdTracker;
import com.kc.openset.util.AdLogger;
import com.kc.openset.download.Logger;
import com.kc.openset.listener.SDKItemLoadListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;

public class SigmobInterstitialListener implements WindInterstitialAdListener {


    private final SigmobAdManager adManager;
    private final Activity activity;
    /**
     * Hears the outcome of this network's attempt: onLoad("sigmob") on success, onerror on any
     * load or play failure.
     */
    private final SDKItemLoadListener itemLoadListener;
    private final String placementId;
    private final String key;
    private final String adId;
    private final OSETVideoListener videoListener;

    public SigmobInterstitialListener(SigmobAdManager adManager, Activity activity, SDKItemLoadListener itemLoadListener,
                                String placementId, String key, String adId,
                                      OSETVideoListener videoListener) {
        this.adManager = adManager;
        this.activity = activity;
        this.itemLoadListener = itemLoadListener;
        this.placementId = placementId;
        this.key = key;
        this.adId = adId;
        this.videoListener = videoListener;
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        AdLogger.log("showFullVideo-onInterstitialAdClicked s=", s, "SigMobSDK");
        // runOnUiThread runs the task at once if the SDK calls back on the UI thread; otherwise it
        // posts the task to the main looper.
        activity.runOnUiThread(new ClickRunnable());
    }

    class ClickRunnable implements Runnable {
        @Override
        public void run() {
            AdTracker.trackEvent("http://track.adsdk.example/track/event/click", placementId, activity,
                    key, adId, 1, "sigmob", adManager.userId);
            videoListener.onClick();
        }
    }

    @Override
    public void onInterstitialAdClosed(String s) {
        AdLogger.log("showFullVideo-onInterstitialAdClosed s=", s, "SigMobSDK");
        activity.runOnUiThread(new CloseRunnable());
    }

    class CloseRunnable implements Runnable {
        @Override
        public void run() {
            AdTracker.trackEvent("http://track.adsdk.example/track/event/close", placementId, activity,
                    key, adId, 1, "sigmob", adManager.userId);
            // The close callback receives the key after AdTracker.resolveKey, not the raw key.
            // onVideoEnd does the same.
            videoListener.onClose(AdTracker.resolveKey(key));
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
        // The error is captured in the task so it can still be read after the hop to the UI
        // thread.
        activity.runOnUiThread(new LoadErrorRunnable(windAdError));
    }

    class LoadErrorRunnable implements Runnable {
        private WindAdError windAdError;
        public LoadErrorRunnable(WindAdError windAdError) {
            this.windAdError = windAdError;
        }
        @Override
        public void run() {
            Logger.logError("SigMobSDK", "showFullVideo-onInterstitialAdLoadError code=" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
            // The error code is sent as text, so code 600100 becomes "600100". onerror comes last,
            // after the error report.
            AdTracker.trackError("http://track.adsdk.example/error/log", placementId, activity,
                    key, adId, 1, "sigmob", ""+windAdError.getErrorCode(), adManager.userId);
            itemLoadListener.onerror();
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        // The activity is checked on the SDK's thread before any UI hop. A null, finishing or
        // destroyed activity gets onerror synchronously, and no success is tracked.
        if (activity != null) {
            // isDestroyed exists only from API 17, so that check is limited to those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    itemLoadListener.onerror();
                    Logger.d("SigMobSDK", "showFullVideo-onInterstitialAdLoadSuccess activity已销毁");
                    return;
                } else {
                    AdLogger.log("showFullVideo-onInterstitialAdLoadSuccess s=", s, "SigMobSDK");
                    activity.runOnUiThread(new LoadSuccessRunnable());
                }
            } else {
                // Below API 17 only isFinishing can be checked.
                if (activity.isFinishing()) {
                    itemLoadListener.onerror();
                    Logger.d("SigMobSDK", "showFullVideo-onInterstitialAdLoadSuccess activity已销毁");
                    return;
                } else {
                    AdLogger.log("showFullVideo-onInterstitialAdLoadSuccess s=", s, "SigMobSDK");
                    activity.runOnUiThread(new LoadSuccessRunnable());
                }
            }
        } else {
            // With no activity there is no UI thread to hop to, so the error is reported directly
            // on the calling thread.
            itemLoadListener.onerror();
            Logger.d("SigMobSDK", "showFullVideo-onInterstitialAdLoadSuccess activity已销毁");
        }
    }

    class LoadSuccessRunnable implements Runnable {
        @Override
        public void run() {
            AdTracker.trackEvent("http://track.adsdk.example/track/event/request_success", placementId, activity,
                    key, adId, 1, "sigmob", adManager.userId);
            // The item listener is told before the app's video listener, and both only after the
            // request-success event is tracked.
            itemLoadListener.onLoad("sigmob");
            videoListener.onLoad();
        }
    }

    @Override
    public void onInterstitialAdPlayEnd(String s) {
        AdLogger.log("showFullVideo-onInterstitialAdPlayEnd s=", s, "SigMobSDK");
        activity.runOnUiThread(new PlayEndRunnable());
    }

    class PlayEndRunnable implements Runnable {
        @Override
        public void run() {
            videoListener.onVideoEnd(AdTracker.resolveKey(key));
        }
    }

    @Override
    public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
        activity.runOnUiThread(new PlayErrorRunnable(windAdError));
    }

    class PlayErrorRunnable implements Runnable {
        private WindAdError windAdError;
        public PlayErrorRunnable(WindAdError windAdError) {
            this.windAdError = windAdError;
        }
        @Override
        public void run() {
            Logger.logError("SigMobSDK", "showFullVideo-onInterstitialAdPlayError 广告位id="+placementId+"---code:E "+windAdError.getErrorCode()+"---message:"+windAdError.getMessage());
            AdTracker.trackError("http://track.adsdk.example/error/log", placementId, activity,
                    key, adId, 1, "sigmob", ""+windAdError.getErrorCode(), adManager.userId);
            // A play failure after a successful load also goes to onerror, the same path as a load
            // failure.
            itemLoadListener.onerror();
        }
    }

    @Override
    public void onInterstitialAdPlayStart(String s) {
        AdLogger.log("showFullVideo-onInterstitialAdPlayStart s=", s, "SigMobSDK");
        activity.runOnUiThread(new PlayStartRunnable());
    }

    class PlayStartRunnable implements Runnable {
        @Override
        public void run() {
            AdTracker.trackEvent("http://track.adsdk.example/track/event/imp", placementId, activity,
                    key, adId, 1, "sigmob", adManager.userId);
            // A single play-start event is tracked once as an impression, then gives the app
            // onShow followed by onVideoStart.
            videoListener.onShow();
            videoListener.onVideoStart();
        }
    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {
        AdLogger.log("showFullVideo-onInterstitialAdPreLoadFail s=", s, "SigMobSDK");
    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {
        AdLogger.log("showFullVideo-onInterstitialAdPreLoadSuccess s=", s, "SigMobSDK");
    }
}
