/*
 * Bridges a GroMore native ad's dislike dialog to the app's information-flow listener. Cancel,
 * refuse and show are only logged. A selected dislike reason is the one event that reaches the
 * app: it is first reported to the tracker and then delivered as a close of the ad's express view,
 * both run through the manager's handler.
 */
package com.kc.openset.adcallback;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.track.AdTracker;
import com.kc.openset.download.Logger;

public class GroMoreDislikeListener implements GMDislikeCallback {

    private final GroMoreAdManager adManager;
    private final String slotId;
    private final Activity activity;
    private final String placementId;
    private final String key;
    private final OSETInformationListener informationListener;
    private final GMNativeAd nativeAd;

    public GroMoreDislikeListener(GroMoreAdManager adManager, String slotId, Activity activity, String placementId,
                                  String key, OSETInformationListener informationListener, GMNativeAd nativeAd) {
        this.adManager = adManager;
        this.slotId = slotId;
        this.activity = activity;
        this.placementId = placementId;
        this.key = key;
        this.informationListener = informationListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onCancel() {
        // Cancelling the dialog leaves the ad in place, and nothing is tracked or forwarded.
        Logger.d("GroMoreSDK", "bindInformationDislike-onCancel");
    }

    @Override
    public void onRefuse() {
        Logger.d("GroMoreSDK", "bindInformationDislike-onRefuse");
    }

    @Override
    public void onSelected(int i, @Nullable String s) {
        Logger.d("GroMoreSDK", "bindInformationDislike-onSelected");
        // The selected index and reason text are not forwarded. The task reads only fields set at
        // construction, so it can run later on the handler's thread. Tracking runs before onClose,
        // so an exception thrown by the app's callback cannot skip the report.
        adManager.handler.post(new Runnable() {
            @Override
            public void run() {
                //上报不喜欢
                AdTracker.trackEvent("http://track.adsdk.example/track/event/close", slotId, activity.getApplicationContext(),
                        placementId, key,5, "gromore", adManager.userId);
                //回调三方
                informationListener.onClose(nativeAd.getExpressView());
            }
        });
    }

    @Override
    public void onShow() {
        Logger.d("GroMoreSDK", "bindInformationDislike-onShow");
    }
}
