package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK (not served). The base of its ads: a load answers on the main
 * thread a moment later, and succeeds unless a test called {@link #failNextLoad}. A full-screen ad
 * is a blank view over the activity that closes on a tap.
 */
public abstract class LiteAbstractAD {
    private static AdError nextError;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected DownloadConfirmListener downloadConfirmListener;

    /** For tests: the next ad load of this SDK fails with this code and message. */
    public static void failNextLoad(int code, String message) {
        nextError = new AdError(code, message);
    }

    /** The error the current load ends with, or null when it succeeds. */
    protected static AdError takeLoadError() {
        AdError error = nextError;
        nextError = null;
        return error;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** Covers the activity with a blank view; a tap on it closes it and runs onClose. */
    protected View showBlank(Activity activity, Runnable onClose) {
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onClose.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
