/*
 * Adapts Sigmob reward-video callbacks for a cached ad to an AdLoadCacheListener that identifies
 * the ad by adId. Each callback that reaches the app is re-posted to the manager's handler, so the
 * cache listener runs on that handler's thread rather than the SDK's. Preload results are only
 * logged, and the SDK's placement string is used only in logs. Load and play failures both surface
 * as onError, with the numeric code turned into text. A reward first calls server verification
 * when the manager's verifyEnabled flag is set, then posts onReward.
 */
package com.kc.openset.adcallback;

import android.content.Context;

import com.kc.openset.track.AdTracker;
import com.kc.openset.ad.AdLoadCacheListener;
import com.kc.openset.util.AdLogger;
import com.kc.openset.download.Logger;
import com.kc.openset.listener2.AdConstants;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

public class SigmobCacheRewardListener implements WindRewardVideoAdListener {

    private final SigmobAdManager adManager;
    private final String placementId;
    private final Context context;
    private final String key;
    /**
     * Passed back on every cache callback so the app can tell which cached ad fired.
     */
    private final String adId;
    /**
     * Receives every forwarded event, always on the manager's handler thread.
     */
    private final AdLoadCacheListener cacheListener;
    private final boolean serverVerify;

    public SigmobCacheRewardListener(SigmobAdManager adManager, String placementId, Context context, String key,
                                     String adId, AdLoadCacheListener cacheListener, boolean serverVerify) {
        this.adManager = adManager;
        this.placementId = placementId;
        this.context = context;
        this.key = key;
        this.adId = adId;
        this.cacheListener = cacheListener;
        this.serverVerify = serverVerify;
    }

    @Override
    public void onRewardAdClicked(String s) {
        AdLogger.log("showRewardVideo-onRewardAdClicked-cache placementId=", s, "SigMobSDK");
        // No click tracking happens here; only the cache listener is told.
        adManager.handler.post(new ClickRunnable());
    }

    class ClickRunnable implements Runnable {
        @Override
        public void run() {
            cacheListener.onCliked(adId);
        }
    }

    @Override
    public void onRewardAdClosed(String s) {
        AdLogger.log("showRewardVideo-onRewardAdClosed-cache s=", s, "SigMobSDK");
        adManager.handler.post(new CloseRunnable());
    }

    class CloseRunnable implements Runnable {
        @Override
        public void run() {
            cacheListener.onClosed(adId);
        }
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String s) {
        // The SDK's placement string is dropped. The error object is captured in the task so it
        // can be read later on the handler thread.
        adManager.handler.post(new LoadErrorRunnable(windAdError));
    }

    class LoadErrorRunnable implements Runnable {
        private WindAdError windAdError;
        public LoadErrorRunnable(WindAdError windAdError) {
            this.windAdError = windAdError;
        }
        @Override
        public void run() {
            // Concatenating with an empty string turns the int code into text, so code 600100
            // becomes "600100".
            cacheListener.onError("" + windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onRewardAdLoadSuccess(String s) {
        AdLogger.log("showRewardVideo-onRewardAdLoadSuccess-cache placementId=", s, "SigMobSDK");
        adManager.handler.post(new LoadSuccessRunnable());
    }

    class LoadSuccessRunnable implements Runnable {
        @Override
        public void run() {
            cacheListener.onCacheLoad(adId);
        }
    }

    @Override
    public void onRewardAdPlayEnd(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPlayEnd-cache s=", s, "SigMobSDK");
        adManager.handler.post(new PlayEndRunnable());
    }

    class PlayEndRunnable implements Runnable {
        @Override
        public void run() {
            cacheListener.onVideoEnd(adId);
        }
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String s) {
        // Play failures take the same onError path as load failures. Only the log line written in
        // PlayErrorRunnable names the play phase.
        adManager.handler.post(new PlayErrorRunnable(windAdError));
    }

    class PlayErrorRunnable implements Runnable {
        private WindAdError windAdError;
        public PlayErrorRunnable(WindAdError windAdError) {
            this.windAdError = windAdError;
        }
        @Override
        public void run() {
            cacheListener.onError("" + windAdError.getErrorCode(), windAdError.getMessage());
            Logger.logError("SigMobSDK", "showRewardVideo-onRewardAdPlayError-cache 广告位id="+placementId+"---code:E "+windAdError.getErrorCode()+"---message:"+windAdError.getMessage());
        }
    }

    @Override
    public void onRewardAdPlayStart(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPlayStart-cache placementId=", s, "SigMobSDK");
        adManager.handler.post(new PlayStartRunnable());
    }

    class PlayStartRunnable implements Runnable {
        @Override
        public void run() {
            cacheListener.onStartVideo(adId);
        }
    }

    /**
     * Preload outcomes only log. The cache listener learns of a ready ad from
     * onRewardAdLoadSuccess.
     */
    @Override
    public void onRewardAdPreLoadFail(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPreLoadFail-cache placementId=", s, "SigMobSDK");
    }

    @Override
    public void onRewardAdPreLoadSuccess(String s) {
        AdLogger.log("showRewardVideo-onRewardAdPreLoadSuccess-cache placementId=", s, "SigMobSDK");
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        // windRewardInfo may be null. In that case the else branch logs the same line without the
        // isReward value.
        if (windRewardInfo != null) {
            Logger.d("SigMobSDK", AdLogger.builder("showRewardVideo-onRewardAdRewarded-cache + isReward = ")
                    .append(windRewardInfo.isReward()).append(" placementId=").append(s).append(" key=")
                    .append(AdTracker.resolveKey(key)).toString());
        } else {
            Logger.d("SigMobSDK", "showRewardVideo-onRewardAdRewarded-cache + isReward =  placementId=" + s + " key=" + AdTracker.resolveKey(key));
        }
        // This check uses the manager's shared flag and runs on the SDK callback thread, so the
        // verification call is made before the reward task is even posted.
        if (adManager.verifyEnabled) {
            Logger.d("SigMobSDK", "showRewardVideo-onRewardAdRewarded-cache 服务器验证");
            //服务器验证
            AdTracker.verifyReward(context.getApplicationContext(), adManager.userId, key, AdConstants.verifyParam, adId);
        }
        //回调三方开始奖励
        adManager.handler.post(new RewardRunnable());
    }

    class RewardRunnable implements Runnable {
        @Override
        public void run() {
            cacheListener.onReward(adId);
        }
    }
}
