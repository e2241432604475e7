package com.moqi.sdk.manager.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.moqi.sdk.callback.SplashAdCallBack;
import com.moqi.sdk.manager.MQRewardVideoLoader;

/**
 * Stand-in for the MoQi ad SDK (not served): a splash ad view, which the app adds to its container.
 * Loaded, it turns into a blank view for five seconds, then completes and closes; a tap is a click.
 * A load fails when a test called {@link MQRewardVideoLoader#failNextLoad}.
 */
public class MQSplashAdView extends FrameLayout {
    private static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdCallBack callBack;

    public MQSplashAdView(Activity activity, String adId, ViewGroup container) {
        super(activity);
        setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onAdClick();
            }
        });
    }

    public void setSplashAdCallBack(SplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        String error = MQRewardVideoLoader.takeLoadError();
        handler.post(() -> {
            if (callBack == null) {
                return;
            }
            if (error != null) {
                callBack.onAdFail(-1, error);
                return;
            }
            callBack.onAdCached();
            setBackgroundColor(Color.DKGRAY);
            callBack.onAdShow();
            handler.postDelayed(() -> {
                if (callBack != null) {
                    callBack.onAdComplete();
                    callBack.onAdClose();
                }
            }, SHOW_MILLIS);
        });
    }

    public void destroy() {
        callBack = null;
        handler.removeCallbacksAndMessages(null);
    }
}
