package com.kc.openset.adcallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.ad.AdLoadCacheListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindBaseAd;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

/**
 * Stand-in for the OSET ad SDK (not served): its Sigmob network. Each load hands the SDK's own
 * Sigmob listener to the Sigmob ad; {@link #show} shows the last loaded reward or full-screen video.
 */
public class SigmobAdManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String userId = "";
    public boolean verifyEnabled;
    private WindBaseAd ad;

    public void loadRewardVideo(Activity activity, String placementId, String key, String adId, boolean serverVerify,
                                OSETVideoListener videoListener, SDKItemLoadListener itemLoadListener) {
        ad = new WindRewardVideoAd(placementId, new SigmobRewardListener(this, activity, itemLoadListener,
                placementId, key, adId, videoListener, serverVerify));
        ad.loadAd();
    }

    public void loadRewardVideoCache(Context context, String placementId, String key, String adId,
                                     boolean serverVerify, AdLoadCacheListener cacheListener) {
        ad = new WindRewardVideoAd(placementId, new SigmobCacheRewardListener(this, placementId, context, key,
                adId, cacheListener, serverVerify));
        ad.loadAd();
    }

    public void loadFullVideo(Activity activity, String placementId, String key, String adId,
                              OSETVideoListener videoListener, SDKItemLoadListener itemLoadListener) {
        ad = new WindInterstitialAd(placementId, new SigmobInterstitialListener(this, activity, itemLoadListener,
                placementId, key, adId, videoListener));
        ad.loadAd();
    }

    public void show(Activity activity) {
        ad.show(activity);
    }

    public void showSplash(Activity activity, ViewGroup container, String placementId, String key, String adId,
                           OSETListener listener, SDKItemLoadListener itemLoadListener) {
        new WindSplashAD(container, placementId, new SigmobSplashListener(this, activity, placementId, key, adId,
                listener, itemLoadListener)).loadAd();
    }
}
