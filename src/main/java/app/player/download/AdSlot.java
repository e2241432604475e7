/*
 * Holds the loaders of one download's ad, in which normally only one field is non-null, together
 * with the context they run in. destroy releases them all and empties the slot.
 */
package app.player.download;

import android.content.Context;

import app.player.core.util.sourceone.InterstitialAdLoader;
import app.util.text.RewardAdLoader;

import ads.provider.RewardVideoManager;

import com.moqi.sdk.manager.MQRewardVideoLoader;

/**
 * The loader that shows the ad of one download (the others are null), released once the ad is done.
 */
public class AdSlot {
    public Context context;
    public InterstitialAdLoader interstitialAdLoader;
    public RewardVideoManager rewardVideoManager;
    public MQRewardVideoLoader mqRewardVideoLoader;
    public RewardAdLoader rewardAdLoader;

    public AdSlot(Context context, InterstitialAdLoader interstitialAdLoader, RewardVideoManager rewardVideoManager,
                  MQRewardVideoLoader mqRewardVideoLoader, RewardAdLoader rewardAdLoader) {
        this.context = context;
        this.interstitialAdLoader = interstitialAdLoader;
        this.rewardVideoManager = rewardVideoManager;
        this.mqRewardVideoLoader = mqRewardVideoLoader;
        this.rewardAdLoader = rewardAdLoader;
    }

    /**
     * Only the interstitial and RewardVideoManager loaders are destroyed; the other two are just
     * dropped. Every field ends null, so a second call does nothing.
     */
    public void destroy() {
        if (interstitialAdLoader != null) {
            interstitialAdLoader.destroy();
            interstitialAdLoader = null;
        }
        if (rewardVideoManager != null) {
            rewardVideoManager.destroy();
            rewardVideoManager = null;
        }
        mqRewardVideoLoader = null;
        rewardAdLoader = null;
    }
}
