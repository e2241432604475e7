package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK (not served): an interstitial ad. It loads, caches and renders
 * at once; shown, it is a blank full-screen view, and closing it reports the close.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private UnifiedInterstitialADListener listener;
    private View view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This stub ignores the option, whereas the SDK applies it to how the ad's video plays.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD() {
        AdError error = takeLoadError();
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        view = showBlank(activity, () -> {
            view = null;
            if (listener != null) {
                listener.onADClosed();
            }
        });
        listener.onADOpened();
        listener.onADExposure();
    }

    /** Takes the ad off the screen without a close report. */
    public void close() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }

    public void destroy() {
        listener = null;
    }
}
