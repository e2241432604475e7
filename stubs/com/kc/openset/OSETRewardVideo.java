package com.kc.openset;

import android.app.Activity;

import com.kc.openset.adcallback.SigmobAdManager;
import com.kc.openset.listener.SDKItemLoadListener;

/**
 * Stand-in for the OSET ad SDK (not served): a reward video of its platform, served by its Sigmob
 * network; a load that no network fills reaches the app as onError.
 */
public class OSETRewardVideo {
    private final SigmobAdManager manager = new SigmobAdManager();

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        manager.loadRewardVideo(activity, posId, posId, posId, false, listener, new SDKItemLoadListener() {
            @Override
            public void onLoad(String sdkName) {
            }

            @Override
            public void onerror() {
                listener.onError("-1", "no ad");
            }
        });
    }

    public void show(Activity activity) {
        manager.show(activity);
    }
}
