package com.sigmob.windad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Sigmob WindAd SDK (not served). The base of its ads: a load answers on the main
 * thread and succeeds unless a test called {@link #failNextLoad}. A full-screen ad is a blank view
 * over the activity that plays for {@link #PLAY_MILLIS} and closes on a tap.
 */
public abstract class WindBaseAd {
    public static final long PLAY_MILLIS = 3000;
    private static WindAdError nextError;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String placementId;
    private boolean playing;

    protected WindBaseAd(String placementId) {
        this.placementId = placementId;
    }

    /** For tests: the next ad load of this SDK fails with this code and message. */
    public static void failNextLoad(int code, String message) {
        nextError = new WindAdError(code, message);
    }

    public void loadAd() {
        WindAdError error = nextError;
        nextError = null;
        handler.post(() -> {
            if (error != null) {
                onLoadError(error);
            } else {
                onLoaded();
            }
        });
    }

    public void show(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            playing = false;
            onClosed();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playing = true;
        onPlayStart();
        handler.postDelayed(() -> {
            if (playing) {
                onPlayEnd();
            }
        }, PLAY_MILLIS);
    }

    protected abstract void onLoaded();

    protected abstract void onLoadError(WindAdError error);

    protected void onPlayStart() {
    }

    protected void onPlayEnd() {
    }

    protected void onClosed() {
    }
}
