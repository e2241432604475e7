/*
 * Receives load results for a full-screen video ad and passes them to the SDK's own listeners. On
 * failure it posts to the UI thread, records an error event carrying the loader's requestId, logs
 * the code and message, and reports onerror to the load listener. On success it first checks that
 * the activity is still usable. Then, on the UI thread, it records a request-success event, has
 * the loader attach the video listener, stores the ad on the loader and notifies both listeners.
 * Cache callbacks only log.
 */
package com.kc.openset.adcallback;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.track.AdTracker;
import com.kc.openset.util.AdLogger;
import com.kc.openset.download.Logger;
import com.kc.openset.listener.SDKItemLoadListener;

public class FullScreenVideoAdHandler implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Supplies the requestId sent with every tracking call and receives the loaded ad in videoAd.
     */
    public final VideoAdLoader loader;
    public final Activity activity;
    public final String extra;
    public final String adId;
    public final String posId;
    public final SDKItemLoadListener loadListener;
    public final OSETVideoListener videoListener;


    public FullScreenVideoAdHandler(VideoAdLoader loader, Activity activity, String adId, String posId,
                                    String extra, SDKItemLoadListener loadListener, OSETVideoListener videoListener) {
        this.loader = loader;
        this.activity = activity;
        this.adId = adId;
        this.posId = posId;
        this.extra = extra;
        this.loadListener = loadListener;
        this.videoListener = videoListener;
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The numeric code is turned into text through AdLogger.appendToString before it
                // is sent.
                AdTracker.trackError("http://stats.example/error/log", adId,
                        activity, posId, extra, 3, "chuanshanjia",
                        AdLogger.appendToString(new StringBuilder(), code, ""), loader.requestId);
                AdLogger.appendAndLog(AdLogger.builder("showFullVideo-onError 广告位id=").append(adId)
                        .append("---code:B ").append(code).append("---message:B"), message, "TTSDK");
                loadListener.onerror();
            }
        });
    }

    @Override
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices skip it and only
        // null and isFinishing decide; a null activity short-circuits before any call on it.
        if (activity != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) && !activity.isFinishing()) {
            Logger.d("TTSDK", "showFullVideo-onFullScreenVideoAdLoad");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdTracker.trackEvent("http://stats.example/track/event/request_success", adId, activity, posId,
                            extra, 3, "chuanshanjia", loader.requestId);
                    // The listener is attached before videoAd is set and before either onLoad
                    // fires, so the ad already reports to videoListener by the time callers learn
                    // it loaded.
                    loader.attachListener(activity, posId, extra, ad, videoListener, adId);
                    loader.videoAd = ad;
                    loadListener.onLoad("chuanshanjia");
                    videoListener.onLoad();
                }
            });
        } else {
            // Runs on whichever thread delivered the callback, not the UI thread, and
            // videoListener is not told.
            loadListener.onerror();
            Logger.d("TTSDK", "showFullVideo-onFullScreenVideoAdLoad activity已销毁");
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        Logger.d("TTSDK", "showFullVideo-onFullScreenVideoCached");

    }

    /**
     * Both cache overloads write the same log line and do nothing else.
     */
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Logger.d("TTSDK", "showFullVideo-onFullScreenVideoCached");

    }
}
