/*
 * Wraps one interstitial ad from the com.qq.e ads library, built from the ad entry given to the
 * constructor. loadAd creates a UnifiedInterstitialAD with the entry's SDK ad id, this holder's
 * listener and a muted video option, then requests it. The listener shows the ad once rendering
 * succeeds and sends each lifecycle event to AdReporter with the entry's type, source and ad id. A
 * missing ad, a render failure and closing all call release, which destroys the ad and nulls the
 * listener, so a later loadAd on the same holder would pass a null listener.
 */
package ads.provider;

import android.app.Activity;
import android.util.Log;

import app.module.ads.common.AdReporter;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;

public class InterstitialAdHolder {
    public Activity activity;
    public AdInfoDetailEntry adInfo;
    public UnifiedInterstitialAD interstitialAD;

    public InterstitialAdHolder(Activity activity, AdInfoDetailEntry adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    /**
     * Assigned when the holder is created, so it exists before loadAd passes it to the SDK; every
     * callback reads adInfo from the constructor.
     */
    public UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            Log.i("AdLog", "gdt接收onADReceive");
        }

        @Override
        public void onVideoCached() {
            Log.i("AdLog", "gdt接收onVideoCached");
            // Reads the stored count for key 72, adds one and writes it back, so each cached video
            // raises the count by exactly one.
            AdNumShowDao.getInstance().updateInterstitialHomeGDT(AdNumShowDao.getInstance().getNum(72) + 1);
            // The first argument tells events apart: within this listener, 1 is no ad, 2 exposure,
            // 3 click, 4 video cached and 5 closed.
            AdReporter.report(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 9, adInfo.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onNoAD(AdError adError) {
            // Releases first; adError is still readable afterwards because it belongs to the
            // callback, not to the destroyed ad.
            release();
            Log.i("AdLog", "gdt错误onNoAD" + adError.getErrorMsg());
            // On failure the SDK error code goes in the slot where the other reports pass the
            // entry's ad id.
            AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 9, adError.getErrorCode(), 1, 0, 0);
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {
            Log.i("AdLog", "gdt接收onADExposure");
            AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 9, adInfo.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onADClicked() {
            AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 9, adInfo.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
            Log.i("AdLog", "gdt关闭onADClosed");
            release();
            AdReporter.report(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 9, adInfo.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onRenderSuccess() {
            Log.i("AdLog", "gdt加载onRenderSuccess");
            // The null check covers a render callback arriving after release has already cleared
            // the ad.
            if (interstitialAD != null) {
                interstitialAD.show();
            }
        }

        @Override
        public void onRenderFail() {
            Log.i("AdLog", "gdt加载onRenderFail");
            release();
        }
    };

    public void loadAd() {
        // Concatenating with an empty string turns the SDK ad id into the String the constructor
        // expects, whatever type the getter returns.
        interstitialAD = new UnifiedInterstitialAD(activity, "" + adInfo.getSdk_ad_id(), adListener);
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build();
        interstitialAD.setVideoOption(videoOption);
        // The result arrives later through adListener: onRenderSuccess shows the ad, while onNoAD
        // and onRenderFail release it.
        interstitialAD.loadAD();
    }

    public void release() {
        // The guard makes repeated calls harmless: after the first, interstitialAD is null and
        // close and destroy are skipped.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        // Once cleared, the listener cannot be reused, so this holder is done after release.
        if (adListener != null) {
            adListener = null;
        }
    }
}
