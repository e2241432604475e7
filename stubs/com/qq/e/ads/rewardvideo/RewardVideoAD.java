package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Stand-in for the Tencent GDT ad SDK (not served): a reward video. Shown, it is a blank full-screen
 * view whose "video" ends after {@link #PLAY_MILLIS}, which earns the reward; closing it before
 * then earns none.
 */
public class RewardVideoAD extends LiteAbstractAD {
    public static final long PLAY_MILLIS = 3000;

    private final Context context;
    private final RewardVideoADListener listener;
    private boolean showing;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = takeLoadError();
        handler.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        showAD((Activity) context);
    }

    public void showAD(Activity activity) {
        showing = true;
        showBlank(activity, () -> {
            showing = false;
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(() -> {
            if (showing) {
                listener.onVideoComplete();
                listener.onReward(new HashMap<>());
            }
        }, PLAY_MILLIS);
    }
}
