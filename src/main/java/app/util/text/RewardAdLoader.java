/*
 * Wraps one reward video of the OSET platform. Call loadAd first and show after the listener
 * reports the load.
 */
package app.util.text;

import android.app.Activity;

import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;

/**
 * Loads one reward video of the OSET ad platform by its position id, the reward video of ad source 5.
 */
public class RewardAdLoader {
    public Activity activity;
    public String posId;
    public OSETRewardVideo rewardVideo = new OSETRewardVideo();

    public RewardAdLoader(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void loadAd(OSETVideoListener listener) {
        // Load results and playback events go to the listener that is passed in.
        rewardVideo.load(activity, posId, listener);
    }

    public void show() {
        rewardVideo.show(activity);
    }
}
