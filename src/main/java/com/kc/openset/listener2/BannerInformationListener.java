/*
 * Bridges an information-feed load to an OSETBanner: a successful load puts the first returned
 * view into the banner's container, and show, click, close and error events go to the banner's
 * listener. Both targets are read through containerRef and listenerRef, whose get() may return
 * null, so each callback checks before use. The render and video-error callbacks do nothing.
 */
package com.kc.openset.listener2;

import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.OSETBanner;
import com.kc.openset.OSETInformationListener;

import java.util.List;

public class BannerInformationListener implements OSETInformationListener {

    public final OSETBanner banner;

    public BannerInformationListener(OSETBanner banner) {
        this.banner = banner;
    }

    @Override
    public void loadSuccess(List<View> list) {
        // Returns quietly when there is nothing to show or no container; only the first view in
        // the list is used.
        if (list == null || list.isEmpty() || banner.containerRef == null) return;
        ViewGroup parent = banner.containerRef.get();
        if (parent == null) return;

        // Clearing first makes the new view replace whatever the container held before.
        parent.removeAllViews();
        parent.addView(list.get(0));
    }

    @Override
    public void onShow(View view) {
        if (banner.listenerRef != null && banner.listenerRef.get() != null) {
            banner.listenerRef.get().onShow();
        }
    }

    @Override
    public void onClick(View view) {
        if (banner.listenerRef != null && banner.listenerRef.get() != null) {
            banner.listenerRef.get().onClick();
        }
    }

    @Override
    public void onClose(View view) {
        if (banner.listenerRef != null && banner.listenerRef.get() != null) {
            banner.listenerRef.get().onClose();
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (banner.listenerRef != null && banner.listenerRef.get() != null) {
            banner.listenerRef.get().onError(code, msg);
        }
    }

    @Override
    public void onRenderSuess(View view) {
    }

    @Override
    public void onRenderFail(View view) {
    }

    @Override
    public void onVideoPlayError(View view, String code, String msg) {
    }
}
