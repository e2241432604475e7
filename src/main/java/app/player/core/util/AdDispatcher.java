/*
 * Each public method fixes the report position and the count key, builds an AdRun, and hands it to
 * the show overload for its SDK. That overload maps the SDK's callbacks onto AdRun's loaded,
 * shown, rewarded, closed and failed steps. AdRun holds the per-ad state; loaded decides between
 * showing at once and going through the popup, and done decides whether the download event is
 * posted. Nothing is shared between two ads except the static daily counts in AdNumShowDao.
 */
package app.player.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.module.ads.common.AdReporter;
import app.player.core.util.sourceone.InterstitialAdLoader;
import app.player.download.AdSlot;
import app.util.text.RewardAdLoader;

import ads.provider.AdEventListener;
import ads.provider.RewardVideoManager;

import com.kc.openset.OSETVideoListener;
import com.moqi.sdk.callback.RewardVideoAdCallBack;
import com.moqi.sdk.manager.MQRewardVideoLoader;
import com.qq.e.comm.util.AdError;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Shows an ad with the loader of its source: 1 a Pangle full-screen video, 2 a GDT reward video, 4 a MoQi
 * reward video, 5 an OSET reward video. Each shown ad counts towards its source's daily cap and every stage
 * is reported.
 * <p>
 * A download's ad (position 5) shows as soon as it has loaded; the download may go on (an AdDownloadEvent)
 * when the full-screen video closes, when the reward video has rewarded before it closes, or when no ad could
 * be had. The video-update popup's ad (position 10) brings the popup up once it has loaded, and shows when
 * the popup's sure button is tapped.
 */
public class AdDispatcher {

    /**
     * Source 1 download ad: reports under position 5 and counts shows under key 9.
     */
    public static void showInterstitialAd(InterstitialAdLoader loader, RelativeLayout rootLayout, AdInfoDetailEntry entry,
                                          AdSlot slot, Activity activity, int vodId, int collection) {
        show(loader, new AdRun(entry, 5, 9).download(slot, vodId, collection));
    }

    /**
     * Source 2 download ad, counted under key 10; the context must be an Activity, because it is
     * cast before showing.
     */
    public static void showVideoAd(RewardVideoManager manager, RelativeLayout rootLayout, AdInfoDetailEntry entry,
                                   AdSlot slot, Context context, int vodId, int collection) {
        show(manager, (Activity) context, new AdRun(entry, 5, 10).download(slot, vodId, collection));
    }

    /**
     * Source 4 download ad, counted under key 30.
     */
    public static void showMqRewardAd(Activity activity, RelativeLayout rootLayout, AdInfoDetailEntry entry, AdSlot slot,
                                      MQRewardVideoLoader loader, int vodId, int collection) {
        show(loader, new AdRun(entry, 5, 30).download(slot, vodId, collection));
    }

    /**
     * Source 5 download ad, counted under key 103.
     */
    public static void showRewardAd(RewardAdLoader loader, RelativeLayout rootLayout, AdInfoDetailEntry entry, AdSlot slot,
                                    Activity activity, int vodId, int collection) {
        show(loader, new AdRun(entry, 5, 103).download(slot, vodId, collection));
    }

    /**
     * Source 1 popup ad: builds its own loader from the entry's sdk_ad_id and reports under
     * position 10, with count key 15.
     */
    public static void showAdEntry(PopupWindow popup, AdInfoDetailEntry entry, Activity activity, View sureView,
                                   Handler handler, int x, int y) {
        show(new InterstitialAdLoader(activity, entry.getSdk_ad_id()),
                new AdRun(entry, 10, 15).popup(popup, activity, sureView, handler, x, y));
    }

    /**
     * Source 2 popup ad, counted under key 16.
     */
    public static void showLoaderAd(PopupWindow popup, RewardVideoManager manager, AdInfoDetailEntry entry,
                                    Activity activity, View sureView, Handler handler, int x, int y) {
        show(manager, activity, new AdRun(entry, 10, 16).popup(popup, activity, sureView, handler, x, y));
    }

    /**
     * Count key 0, so shows of this source through the popup are reported but not counted.
     */
    public static void showMqAd(PopupWindow popup, MQRewardVideoLoader loader, AdInfoDetailEntry entry,
                                Activity activity, View sureView, Handler handler, int x, int y) {
        show(loader, new AdRun(entry, 10, 0).popup(popup, activity, sureView, handler, x, y));
    }

    /**
     * Builds its own loader from the entry's sdk_ad_id; count key 0, so these shows are not
     * counted.
     */
    public static void showPlatformAd(PopupWindow popup, AdInfoDetailEntry entry, Activity activity, View sureView,
                                      Handler handler, int x, int y) {
        show(new RewardAdLoader(activity, entry.getSdk_ad_id()),
                new AdRun(entry, 10, 0).popup(popup, activity, sureView, handler, x, y));
    }

    private static void show(InterstitialAdLoader loader, AdRun run) {
        // This path has no reward callback, so it is marked rewarded up front, and closing it
        // always lets the download go on.
        run.rewarded = true;
        loader.loadAd(new InterstitialAdLoader.AdListener() {
            @Override
            public void onLoad() {
                // The show call is handed to loaded, which runs it at once for a download or only
                // when the popup's sure button is tapped.
                run.loaded(loader::show);
            }

            @Override
            public void onShow() {
                run.shown();
            }

            @Override
            public void onClose() {
                // The loader is released before closed(), which may post the download event.
                loader.destroy();
                run.closed();
            }

            @Override
            public void onError(int code) {
                // The SDK's error code is reported in the ad id field, and the download still goes
                // on.
                run.failed(code);
            }
        });
    }

    private static void show(RewardVideoManager manager, Activity activity, AdRun run) {
        // The listener is set before loadAD below, so no callback is missed.
        manager.setListener(new AdEventListener() {
            @Override
            public void onVideoCached() {
                // Shows through manager.rewardVideoAD on the activity given to this overload.
                run.loaded(() -> manager.rewardVideoAD.showAD(activity));
            }

            @Override
            public void onAdShow() {
                run.shown();
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
                // Only sets the flag; the download waits for the close, which reads it.
                run.rewarded = true;
            }

            @Override
            public void onADClick() {
                // A click is reported as stage 3 with the ad's own id; the source 1 and source 4
                // listeners here report no clicks.
                run.report(3, run.entry.getAd_id(), 1);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                // The manager is released before closed(), which may post the download event.
                manager.destroy();
                run.closed();
            }

            @Override
            public void onError(AdError adError) {
                // Only the numeric error code is sent, in the ad id field.
                run.failed(adError.getErrorCode());
            }
        });
        // Loading starts right after the listener is wired, so manager.rewardVideoAD must already
        // exist.
        manager.rewardVideoAD.loadAD();
    }

    private static void show(MQRewardVideoLoader loader, AdRun run) {
        // The callback is set before loadAd at the end, so no event is missed.
        loader.setRewardVideoAdCallBack(new RewardVideoAdCallBack() {
            @Override
            public void onAdCached() {
                run.loaded(loader::showAd);
            }

            @Override
            public void onAdShow() {
                run.shown();
            }

            @Override
            public void onReward() {
                // Only sets the flag; closed reads it to decide about the download.
                run.rewarded = true;
            }

            @Override
            public void onAdClose() {
                run.closed();
            }

            @Override
            public void onAdFail(int code, String msg) {
                // The code is reported and msg is not; the download still goes on.
                run.failed(code);
            }
        });
        loader.loadAd();
    }

    private static void show(RewardAdLoader loader, AdRun run) {
        // loadAd takes the listener itself, so wiring and loading happen in one call.
        loader.loadAd(new OSETVideoListener() {
            @Override
            public void onShow() {
                run.shown();
            }

            @Override
            public void onLoad() {
                run.loaded(loader::show);
            }

            @Override
            public void onClick() {
                // Reported as stage 3 with the ad's own id and status 1.
                run.report(3, run.entry.getAd_id(), 1);
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onClose(String key) {
                run.closed();
            }

            @Override
            public void onVideoEnd(String key) {
            }

            @Override
            public void onReward(String key) {
                // Only sets the flag; closed reads it to decide about the download.
                run.rewarded = true;
            }

            @Override
            public void onError(String code, String message) {
                // The error arrives as a string, so -1 is reported in its place and the download
                // still goes on.
                run.failed(-1);
            }
        });
    }

    /** One ad: its cap count (key 0: none), its reports, and what comes of it for a download or the popup. */
    static class AdRun {
        final AdInfoDetailEntry entry;
        final int position;
        /**
         * The AdNumShowDao key for this source's daily count; 0 or less turns counting off.
         */
        final int countKey;
        /**
         * True once a reward callback fires, or set up front for the full-screen video; it decides
         * whether a close lets the download go on.
         */
        boolean rewarded;
        /**
         * Set only for downloads, through download(); done does nothing while it is null.
         */
        AdSlot slot;
        int vodId;
        int collection;
        /**
         * Set only for the popup flow, through popup(); loaded checks it to choose how the ad
         * shows.
         */
        PopupWindow popup;
        Activity activity;
        View sureView;
        Handler handler;
        int x;
        int y;

        AdRun(AdInfoDetailEntry entry, int position, int countKey) {
            this.entry = entry;
            this.position = position;
            this.countKey = countKey;
        }

        /**
         * Setters return this so the public methods can chain them onto the new AdRun.
         */
        AdRun download(AdSlot slot, int vodId, int collection) {
            this.slot = slot;
            this.vodId = vodId;
            this.collection = collection;
            return this;
        }

        AdRun popup(PopupWindow popup, Activity activity, View sureView, Handler handler, int x, int y) {
            this.popup = popup;
            this.activity = activity;
            this.sureView = sureView;
            this.handler = handler;
            this.x = x;
            this.y = y;
            return this;
        }

        void report(int stage, int adId, int status) {
            // value1 and value2 are always 0 for reports from this class.
            AdReporter.report(stage, entry.getAd_type(), entry.getAd_source_id(), position, adId, status, 0, 0);
        }

        void loaded(Runnable show) {
            report(4, entry.getAd_id(), 1);
            // With no popup, the ad shows as soon as it has loaded.
            if (popup == null) {
                show.run();
                return;
            }
            // The sure button dismisses the popup first and then shows the ad, so the ad is not
            // covered by it.
            sureView.setOnClickListener(v -> {
                popup.dismiss();
                show.run();
            });
            // The popup comes up only after loading, posted to the given handler, at x, y over the
            // activity's decor view with no gravity.
            handler.post(() -> popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y));
        }

        void shown() {
            if (countKey > 0) {
                AdNumShowDao dao = AdNumShowDao.getInstance();
                // A read, then a write: for example 2 shows so far become 3; the count rises only
                // when countKey is positive.
                dao.setNum(countKey, dao.getNum(countKey) + 1);
            }
            report(2, entry.getAd_id(), 1);
        }

        void failed(int code) {
            // A failure reports the SDK's code in place of the ad id, with status 0, then lets the
            // download go on, so a missing ad never holds a download back.
            report(1, code, 0);
            done(true);
        }

        void closed() {
            report(5, entry.getAd_id(), 1);
            // A close lets the download go on only if rewarded; for example, a reward video closed
            // before onReward posts nothing.
            done(rewarded);
        }

        private void done(boolean download) {
            // Popup runs have no slot, so their failures and closes only send reports.
            if (slot != null) {
                // The slot is released whether or not the download goes on.
                slot.destroy();
                if (download) {
                    RxBus.getDefault().post(new AdDownloadEvent(vodId, collection));
                }
            }
        }
    }
}
