package com.kc.openset.adcallback;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.qq.e.ads.splash.SplashAD;

import java.util.UUID;

/** Stand-in for the OSET ad SDK (not served): fetches a GDT splash, which SplashAdHandler shows into the container. */
public class SplashAdHolder {
    public String requestId;
    public SplashAD splashAd;

    public void show(Activity activity, String adId, String posId, String extra, OSETListener listener,
                     SDKItemLoadListener loadListener, ViewGroup container) {
        requestId = UUID.randomUUID().toString();
        splashAd = new SplashAD(activity, posId,
                new SplashAdHandler(this, activity, adId, posId, extra, listener, loadListener, container));
        splashAd.fetchAdOnly();
    }
}
