package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Pangle (CSJ) ad SDK (not served): a loaded full-screen video. Shown, it is a
 * blank view over the activity whose "video" completes after three seconds; a tap closes it.
 */
public class TTFullScreenVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;
    private boolean showing;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            showing = false;
            listener.onAdClose();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        listener.onAdShow();
        handler.postDelayed(() -> {
            if (showing) {
                listener.onVideoComplete();
            }
        }, 3000);
    }

    /**
     * Pangle's listener also has onAdVideoBarClick and onSkippedVideo, which this stub lacks.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();
    }
}
