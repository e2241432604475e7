package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle (CSJ) ad SDK (not served): loads full-screen video ads. A load answers on
 * the main thread and succeeds unless a test called {@link #failNextLoad}.
 */
public class TTAdNative {
    private static int nextErrorCode;
    private static String nextErrorMessage;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /** For tests: the next ad load of this SDK fails with this code and message. */
    public static void failNextLoad(int code, String message) {
        nextErrorCode = code;
        nextErrorMessage = message;
    }

    /**
     * The code id is taken as a plain string, while Pangle's loadFullScreenVideoAd takes an
     * AdSlot.
     */
    public void loadFullScreenVideoAd(String codeId, FullScreenVideoAdListener listener) {
        String message = nextErrorMessage;
        nextErrorMessage = null;
        handler.post(() -> {
            if (message != null) {
                listener.onError(nextErrorCode, message);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
