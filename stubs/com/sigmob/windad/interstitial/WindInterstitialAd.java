package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

/** Stand-in for the Sigmob WindAd SDK (not served): an interstitial (full-screen video) ad. */
public class WindInterstitialAd extends WindBaseAd {
    private final WindInterstitialAdListener listener;

    public WindInterstitialAd(String placementId, WindInterstitialAdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindAdError error) {
        listener.onInterstitialAdLoadError(error, placementId);
    }

    @Override
    protected void onPlayStart() {
        listener.onInterstitialAdPlayStart(placementId);
    }

    @Override
    protected void onPlayEnd() {
        listener.onInterstitialAdPlayEnd(placementId);
    }

    @Override
    protected void onClosed() {
        listener.onInterstitialAdClosed(placementId);
    }
}
