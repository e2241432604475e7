package com.moqi.sdk.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.moqi.sdk.callback.RewardVideoAdCallBack;

/**
 * Stand-in for the MoQi ad SDK (not served): a reward video. A load answers on the main thread and
 * succeeds unless a test called {@link #failNextLoad}. Shown, it is a blank view over the activity
 * whose "video" ends after three seconds, which earns the reward; a tap closes it.
 */
public class MQRewardVideoLoader {
    private static String nextError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final MQRewardProperty property;
    private RewardVideoAdCallBack callBack;
    private boolean showing;

    public MQRewardVideoLoader(Activity activity, String adId, MQRewardProperty property) {
        this.activity = activity;
        this.property = property;
    }

    /** For tests: the next ad load of this SDK fails with this message. */
    public static void failNextLoad(String message) {
        nextError = message;
    }

    public static String takeLoadError() {
        String error = nextError;
        nextError = null;
        return error;
    }

    public void setRewardVideoAdCallBack(RewardVideoAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        String error = takeLoadError();
        handler.post(() -> {
            if (error != null) {
                callBack.onAdFail(-1, error);
            } else {
                callBack.onAdCached();
            }
        });
    }

    public void showAd() {
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            showing = false;
            callBack.onAdClose();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        callBack.onAdShow();
        handler.postDelayed(() -> {
            if (showing) {
                Log.i("MQ", "reward for user " + property.getUserID());
                callBack.onReward();
            }
        }, 3000);
    }
}
