/*
 * Follows one reward video from caching and showing to reward, completion and close, with any
 * failure passed on as an AdError.
 */
package ads.provider;

import com.qq.e.comm.util.AdError;

/**
 * What a reward video managed by RewardVideoManager tells its user.
 */
public interface AdEventListener {
    void onVideoCached();

    void onAdShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
