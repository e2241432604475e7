/*
 * Loads a single native express ad from the com.qq.e library and shows it in a FrameLayout the
 * caller supplies. load keeps the container, creates a NativeExpressAD 340 wide with this holder's
 * listener and a muted video option, and asks for one ad. When ads arrive, the first view replaces
 * the container's contents, is rendered, and the optional AdCallback is told of success. Exposure,
 * click, close and error events are passed to the same callback. The callback field is read when
 * each event fires, so setCallback only has to run before the events arrive.
 */
package ads.provider;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ys.resemble.entity.AdInfoDetailEntry;

import java.util.List;

public class NativeExpressAdHolder {
    public Context context;
    public NativeExpressAD nativeExpressAD;
    public NativeExpressADView adView;
    public FrameLayout container;
    public AdCallback callback;

    public NativeExpressAdHolder(Context context) {
        this.context = context;
    }

    public void load(FrameLayout container, AdInfoDetailEntry adInfo) {
        this.container = container;
        // The listener is a field initialised at construction, so it already exists when load
        // hands it to the SDK.
        nativeExpressAD = new NativeExpressAD(context, new ADSize(340, -2), adInfo.getSdk_ad_id(), adListener);
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).build());
        // Asks for one ad; even if the list holds more, onADLoaded uses only the first entry.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Destroys the shown view and drops the callback and loader so no further events reach the
     * caller; the container is left as it is.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (callback != null) {
            callback = null;
        }
        if (nativeExpressAD != null) {
            nativeExpressAD = null;
        }
    }

    public NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // A null or empty list ends the load with no view added and no callback fired.
            if (list != null && list.size() > 0) {
                if (container != null) {
                    // Clears whatever the container held before, such as an earlier ad, so only
                    // the new view is shown.
                    container.removeAllViews();
                }
                // Kept in a field so destroy can release this view later.
                adView = list.get(0);
                container.addView(adView);
                adView.render();
                // onSuccess fires right after render() is called, not after the separate
                // onRenderSuccess callback, which does nothing here.
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            Log.i("AdLog", "广告曝光onExposed: ");
            if (null != callback) {
                callback.onAdShow();
            }
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            Log.i("AdLog", "广告点击: ");
            if (null != callback) {
                callback.onADClick();
            }
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            // The closed view is destroyed here before the caller is told through onADClose.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            if (null != callback) {
                callback.onADClose();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("AdLog", "广告失败: " + adError.getErrorCode());
            if (null != callback) {
                // Only the numeric error code is passed on; the message is not.
                callback.onError(adError.getErrorCode());
            }
        }
    };

    /**
     * Replaces any earlier callback; passing null silences all events.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
