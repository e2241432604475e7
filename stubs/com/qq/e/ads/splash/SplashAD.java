package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK (not served): a splash ad. Shown, it is a blank view in the
 * container that counts down for five seconds and then dismisses itself. A tap is a click on the
 * ad, which asks the download confirm listener as an app-download ad would.
 */
public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdError error = takeLoadError();
        handler.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            }
        });
    }

    public void showAd(ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            listener.onADClicked();
            if (downloadConfirmListener != null) {
                downloadConfirmListener.onDownloadConfirm(activity, 0, "", new DownloadConfirmCallBack() {
                    @Override
                    public void onConfirm() {
                        Log.i("GDT", "download confirmed");
                    }

                    @Override
                    public void onCancel() {
                        Log.i("GDT", "download cancelled");
                    }
                });
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        listener.onADExposure();
        // This stub never calls onADTick, whereas the SDK reports the time left through it while
        // the splash counts down.
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }
}
