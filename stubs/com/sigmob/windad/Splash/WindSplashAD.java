package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

/**
 * Stand-in for the Sigmob WindAd SDK (not served): a splash ad shown into a container as soon as it
 * loads, a blank view for {@link #PLAY_MILLIS}, then closed; a tap is a click.
 */
public class WindSplashAD extends WindBaseAd {
    private final ViewGroup container;
    private final WindSplashADListener listener;

    public WindSplashAD(ViewGroup container, String placementId, WindSplashADListener listener) {
        super(placementId);
        this.container = container;
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onSplashAdLoadSuccess(placementId);
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onSplashAdClick(placementId));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(placementId);
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onSplashAdClose(placementId);
        }, PLAY_MILLIS);
    }

    @Override
    protected void onLoadError(WindAdError error) {
        listener.onSplashAdLoadFail(error, placementId);
    }
}
