/*
 * Creates a rewarded video ad from the com.qq.e library for the given context and ad id, and
 * passes its events to an optional AdEventListener. The constructor builds the RewardVideoAD with
 * this class's listener. Each SDK callback is forwarded to the listener of the same meaning when
 * one is set. No load or show call is made here; rewardVideoAD is public for callers. destroy
 * drops all three references without calling anything on the ad.
 */
package ads.provider;

import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoManager {
    public AdEventListener listener;
    public RewardVideoAD rewardVideoAD;

    public RewardVideoManager(Context context, String id) {
        Log.i("AdLog", "id为：" + id);
        // Field initialisers run before the constructor body, so adListener is already set when it
        // is passed here.
        rewardVideoAD = new RewardVideoAD(context, id, adListener);
    }

    public RewardVideoADListener adListener = new RewardVideoADListener() {

        @Override
        public void onADLoad() {
            Log.i("AdLog", "onADLoad");
        }

        @Override
        public void onVideoCached() {
            Log.i("AdLog", "onVideoCached");
            if (listener != null) {
                listener.onVideoCached();
            }
        }

        @Override
        public void onADShow() {
            // 广告展示
            Log.i("AdLog", "onADShow");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onADExpose() {
            Log.i("AdLog", "onADExpose");
            if (listener != null) {
                listener.onADExpose();
            }
        }

        // The reward details map is not passed on; the listener only learns that a reward
        // happened.
        @Override
        public void onReward(Map<String, Object> map) {
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onADClick() {
            // 广告被点击
            if (listener != null) {
                listener.onADClick();
            }
        }

        @Override
        public void onVideoComplete() {
            // 广告中视频播放完毕
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            // 广告被关闭
            if (listener != null) {
                listener.onADClose();
            }
        }

        @Override
        public void onError(AdError adError) {
            // 广告发生错误
            Log.i("AdLog", "onError");
            if (listener != null) {
                listener.onError(adError);
            }
        }
    };

    /**
     * Only nulls references: the SDK object is not destroyed here, and the cleared listener stops
     * later events from reaching the caller.
     */
    public void destroy() {
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
        if (adListener != null) {
            adListener = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Read when each event fires, so it can be set after construction but must be set before the
     * events it should receive.
     */
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }
}
