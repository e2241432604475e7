package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.adcallback.GroMoreAdManager;
import com.kc.openset.listener2.BannerInformationListener;

import java.lang.ref.WeakReference;

/** Stand-in for the OSET ad SDK (not served): a banner, loaded as an information ad into the app's container. */
public class OSETBanner {
    public WeakReference<ViewGroup> containerRef;
    public WeakReference<OSETListener> listenerRef;

    public void show(Activity activity, String posId, ViewGroup container, OSETListener listener) {
        containerRef = new WeakReference<>(container);
        listenerRef = new WeakReference<>(listener);
        new GroMoreAdManager().loadInformation(activity, posId, posId, posId, new BannerInformationListener(this));
    }
}
