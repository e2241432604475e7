/*
 * Receives splash ad callbacks and turns them into tracking events, logs and calls on the app's
 * OSETListener and the SDK's load listener. onADLoaded attaches a download confirm listener,
 * records request success and shows the ad in the container at once, so loading and display happen
 * in one step. Click, close and present each post to the UI thread and record an event with the
 * holder's requestId. When a listener was given, they forward onClick, onClose or onShow. onNoAD
 * records an error and reports onerror. Exposure and tick only log.
 */
package com.kc.openset.adcallback;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.track.AdTracker;
import com.kc.openset.util.AdLogger;
import com.kc.openset.download.DownloadConfirmListener2;
import com.kc.openset.download.Logger;
import com.kc.openset.listener.SDKItemLoadListener;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdHandler implements SplashADListener {
    /**
     * Holds the splash ad being shown and the requestId that every tracking call sends.
     */
    public final SplashAdHolder holder;
    public final Activity activity;
    /**
     * View group the ad is shown in as soon as it loads.
     */
    public final ViewGroup container;
    public final String extra;
    public final String posId;
    public final String adId;
    /**
     * May be null; each call made on it is guarded.
     */
    public final OSETListener listener;
    public final SDKItemLoadListener loadListener;


    public SplashAdHandler(SplashAdHolder holder, Activity activity, String adId, String posId, String extra,
                           OSETListener listener, SDKItemLoadListener loadListener, ViewGroup container) {
        this.holder = holder;
        this.activity = activity;
        this.adId = adId;
        this.posId = posId;
        this.extra = extra;
        this.listener = listener;
        this.loadListener = loadListener;
        this.container = container;
    }

    @Override
    public void onADClicked() {
        Logger.d("TencentSDK", "showSplash-onADClicked");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackEvent("http://stats.example/track/event/click", adId, activity, posId,
                        extra, 0, "guangdiantong", holder.requestId);
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public void onADDismissed() {
        Logger.d("TencentSDK", "showSplash-onADDismissed");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackEvent("http://stats.example/track/event/close", adId,
                        activity, posId, extra, 0, "guangdiantong", holder.requestId);
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    @Override
    public void onADExposure() {
        Logger.d("TencentSDK", "showSplash-onADExposure");
    }

    /**
     * Unlike the other event callbacks, this runs directly on the calling thread without
     * runOnUiThread and calls showAd from there.
     */
    @Override
    public void onADLoaded(long l) {
        Logger.d("TencentSDK", "showSplash-onADLoaded l=" + l);
        ((LiteAbstractAD) holder.splashAd).setDownloadConfirmListener(new DownloadConfirmListener2());
        AdTracker.trackEvent("http://stats.example/track/event/request_success", adId, activity,
                posId, extra, 0, "guangdiantong", holder.requestId);
        // holder.splashAd must be the ad this handler listens to, and the cast just above requires
        // it to be a LiteAbstractAD.
        holder.splashAd.showAd(container);
    }

    @Override
    public void onADPresent() {
        Logger.d("TencentSDK", "showSplash-onADPresent");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackEvent("http://stats.example/track/event/imp",
                        adId, activity, posId, extra, 0, "guangdiantong", holder.requestId);
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
    }

    @Override
    public void onADTick(long l) {
        Logger.d("TencentSDK", "showSplash-onADTick l=" + l);
    }

    @Override
    public void onNoAD(final AdError adError) {
        // adError is read inside the runnable for both the tracked code and the log text, so it is
        // declared final.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackError("http://stats.example/error/log", adId, activity,
                        posId, extra, 0, "guangdiantong", "" + adError.getErrorCode(), holder.requestId);
                Logger.logError("TencentSDK", AdLogger.builder("showSplash-onNoAD 广告位id=").append(adId)
                        .append("---code:A ").append(adError.getErrorCode())
                        .append("---code:message:").append(adError.getErrorMsg()).toString());
                // Only the load listener hears of the failure; OSETListener gets no call.
                loadListener.onerror();
            }
        });
    }

}
