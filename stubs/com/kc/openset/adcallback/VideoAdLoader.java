package com.kc.openset.adcallback;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.track.AdTracker;

import java.util.UUID;

/**
 * Stand-in for the OSET ad SDK (not served): loads a Pangle full-screen video through the SDK's
 * FullScreenVideoAdHandler, and passes the shown ad's events to the app's OSETVideoListener.
 */
public class VideoAdLoader {
    public String requestId;
    public TTFullScreenVideoAd videoAd;

    public void load(Activity activity, String adId, String posId, String extra, SDKItemLoadListener loadListener,
                     OSETVideoListener videoListener) {
        requestId = UUID.randomUUID().toString();
        new TTAdNative(activity).loadFullScreenVideoAd(posId,
                new FullScreenVideoAdHandler(this, activity, adId, posId, extra, loadListener, videoListener));
    }

    public void attachListener(Activity activity, String posId, String extra, TTFullScreenVideoAd ad,
                               OSETVideoListener videoListener, String adId) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                videoListener.onShow();
                videoListener.onVideoStart();
            }

            @Override
            public void onAdClose() {
                videoListener.onClose(AdTracker.resolveKey(posId));
            }

            @Override
            public void onVideoComplete() {
                videoListener.onVideoEnd(AdTracker.resolveKey(posId));
            }
        });
    }

    public void show(Activity activity) {
        videoAd.showFullScreenVideoAd(activity);
    }
}
