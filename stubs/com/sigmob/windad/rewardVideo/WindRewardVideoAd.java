package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

/** Stand-in for the Sigmob WindAd SDK (not served): a reward video; playing to the end earns the reward. */
public class WindRewardVideoAd extends WindBaseAd {
    private final WindRewardVideoAdListener listener;

    public WindRewardVideoAd(String placementId, WindRewardVideoAdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onRewardAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindAdError error) {
        listener.onRewardAdLoadError(error, placementId);
    }

    @Override
    protected void onPlayStart() {
        listener.onRewardAdPlayStart(placementId);
    }

    @Override
    protected void onPlayEnd() {
        listener.onRewardAdPlayEnd(placementId);
        listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
    }

    @Override
    protected void onClosed() {
        listener.onRewardAdClosed(placementId);
    }
}
