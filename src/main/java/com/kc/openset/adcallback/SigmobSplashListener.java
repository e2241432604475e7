/*
 * Relays Sigmob splash-ad events to the app's splash listener and reports clicks, closes and
 * impressions to the tracker, doing that work on the activity's UI thread. A load failure is the
 * only event sent to the item listener, as onerror. Load success only logs, so the app learns the
 * splash is visible from the show callback. Show errors and skips are only logged and reach
 * neither listener.
 */
package com.kc.openset.adcallback;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.track.AdTracker;
import com.kc.openset.util.AdLogger;
import com.kc.openset.download.Logger;
import com.kc.openset.listener.SDKItemLoadListener;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

public class SigmobSplashListener implements WindSplashADListener {

    private final SigmobAdManager adManager;
    private final Activity activity;
    private final String placementId;
    private final String key;
    private final String adId;
    private final OSETListener splashListener;
    /**
     * This class only ever calls its onerror, on load failure.
     */
    private final SDKItemLoadListener itemLoadListener;

    public SigmobSplashListener(SigmobAdManager adManager, Activity activity, String placementId, String key, String adId,
                                OSETListener splashListener, SDKItemLoadListener itemLoadListener) {
        this.adManager = adManager;
        this.activity = activity;
        this.placementId = placementId;
        this.key = key;
        this.adId = adId;
        this.splashListener = splashListener;
        this.itemLoadListener = itemLoadListener;
    }

    @Override
    public void onSplashAdClick(String s) {
        AdLogger.log("showSplash-onSplashAdClick s=", s, "SigMobSDK");
        // The task tracks the click before calling the app's onClick.
        activity.runOnUiThread(new ClickRunnable());
    }

    class ClickRunnable implements Runnable {
        @Override
        public void run() {
            AdTracker.trackEvent("http://track.adsdk.example/track/event/click", placementId, activity,
                    key, adId, 4,"sigmob", adManager.userId);
            splashListener.onClick();
        }
    }

    @Override
    public void onSplashAdClose(String s) {
        AdLogger.log("showSplash-onSplashAdClose s=", s, "SigMobSDK");
        // A close that reaches the app comes only through this callback, not through
        // onSplashAdSkip.
        activity.runOnUiThread(new CloseRunnable());
    }

    class CloseRunnable implements Runnable {
        @Override
        public void run() {
            AdTracker.trackEvent("http://track.adsdk.example/track/event/close", placementId, activity,
                    key, adId, 4,"sigmob", adManager.userId);
            splashListener.onClose();
        }
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String s) {
        // The error is captured in the task so it can still be read when the task runs on the UI
        // thread.
        activity.runOnUiThread(new LoadFailRunnable(windAdError));
    }

    class LoadFailRunnable implements Runnable {
        private WindAdError windAdError;
        public LoadFailRunnable(WindAdError windAdError) {
            this.windAdError = windAdError;
        }
        @Override
        public void run() {
            AdTracker.trackError("http://track.adsdk.example/error/log", placementId, activity,
                    key, adId, 4, "sigmob", ""+windAdError.getErrorCode(), adManager.userId);
            // The error code is tracked as text before onerror; no error log line is written on
            // this path.
            itemLoadListener.onerror();
        }
    }

    @Override
    public void onSplashAdLoadSuccess(String s) {
        // No tracking or callback happens on load, so a request success is never reported from
        // this class.
        Logger.d("SigMobSDK","showSplash-onSplashAdLoadSuccess");
    }

    @Override
    public void onSplashAdShow(String s) {
        AdLogger.log("showSplash-onSplashAdShow s=", s, "SigMobSDK");
        activity.runOnUiThread(new ShowRunnable());
    }

    class ShowRunnable implements Runnable {
        @Override
        public void run() {
            // The impression is tracked before the app's onShow.
            AdTracker.trackEvent("http://track.adsdk.example/track/event/imp", placementId, activity,
                    key, adId, 4, "sigmob", adManager.userId);
            splashListener.onShow();
        }
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String s) {
        // Show errors are logged at debug level only. Neither listener hears of them, so this path
        // gives the splash listener no close or error.
        Logger.d("SigMobSDK", AdLogger.builder("showSplash-onSplashAdShowError code=").append(windAdError.getErrorCode())
                .append(" message=").append(windAdError.getMessage()).append(" s=").append(s).toString());
    }

    @Override
    public void onSplashAdSkip(String s) {
        // A skip only logs. Any close the app sees comes through onSplashAdClose.
        AdLogger.log("showSplash-onSplashAdSkip s=", s, "SigMobSDK");
    }
}
