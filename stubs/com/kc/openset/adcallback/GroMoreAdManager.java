package com.kc.openset.adcallback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.kc.openset.OSETInformationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OSET ad SDK (not served): its GroMore network. An information ad is loaded as
 * GroMore native ads; each gets the SDK's own GroMoreDislikeListener, and their views go to the
 * listener as loaded and shown.
 */
public class GroMoreAdManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String userId = "";

    public void loadInformation(Activity activity, String slotId, String placementId, String key,
                                OSETInformationListener listener) {
        new GMUnifiedNativeAd(activity, slotId).loadAd(1, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                List<View> views = new ArrayList<>();
                for (GMNativeAd ad : ads) {
                    ad.setDislikeCallback(activity, new GroMoreDislikeListener(GroMoreAdManager.this, slotId,
                            activity, placementId, key, listener, ad));
                    views.add(ad.getExpressView());
                }
                listener.loadSuccess(views);
                for (View view : views) {
                    listener.onRenderSuess(view);
                    listener.onShow(view);
                }
            }

            @Override
            public void onAdLoadedFail(int code, String message) {
                listener.onError("" + code, message);
            }
        });
    }
}
