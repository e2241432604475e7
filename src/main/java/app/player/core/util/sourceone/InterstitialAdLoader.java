/*
 * Loads a single full-screen video and keeps it in videoAd. It forwards the ad's load, show, close
 * and error events to one AdListener. Callers must call loadAd, wait for onLoad, and only then
 * call show.
 */
package app.player.core.util.sourceone;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads one Pangle (CSJ) full-screen video by its code id, the interstitial of ad source 1.
 */
public class InterstitialAdLoader {
    public Activity activity;
    public String codeId;
    public TTFullScreenVideoAd videoAd;

    public InterstitialAdLoader(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void loadAd(AdListener listener) {
        new TTAdNative(activity).loadFullScreenVideoAd(codeId, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the numeric code is passed on; the message text is dropped.
                listener.onError(code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Kept first, so that show works from inside the onLoad callback below.
                videoAd = ad;
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onShow();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onClose();
                    }

                    @Override
                    public void onVideoComplete() {
                    }
                });
                // onLoad fires only after the interaction listener is attached, so a show started
                // from onLoad still reports onShow and onClose.
                listener.onLoad();
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    public void show() {
        // videoAd is set only by a successful load and cleared by destroy, so this needs a prior
        // onLoad.
        videoAd.showFullScreenVideoAd(activity);
    }

    public void destroy() {
        // Only the reference is dropped. To show again after this, loadAd must run again.
        videoAd = null;
    }

    public interface AdListener {
        void onLoad();

        void onShow();

        void onClose();

        void onError(int code);
    }
}
