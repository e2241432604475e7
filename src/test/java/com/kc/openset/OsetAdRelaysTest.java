/*
 * Exercises the OSET relay classes by loading, showing and closing ads through each one and
 * recording every callback it makes. The three listeners each append a short tag to events, along
 * with the key or code the callback carries. Each test compares that list with the exact expected
 * order, so a missing, extra or reordered callback fails. Ad flows are moved on with AdTests.idle
 * for the given milliseconds and closed with tapAd.
 */
package com.kc.openset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ads.provider.AdTests.idle;
import static ads.provider.AdTests.tapAd;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kc.openset.ad.AdLoadCacheListener;
import com.kc.openset.adcallback.SigmobAdManager;
import com.kc.openset.adcallback.SplashAdHolder;
import com.kc.openset.adcallback.VideoAdLoader;
import com.kc.openset.listener.SDKItemLoadListener;
import com.qq.e.ads.LiteAbstractAD;
import com.sigmob.windad.WindBaseAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The OSET SDK's callback relays, each driven by the stand-in SDK that calls it. */
@RunWith(RobolectricTestRunner.class)
public class OsetAdRelaysTest {
    /**
     * One list is shared by all the listeners, so it shows the order across them; JUnit gives each
     * test a fresh instance, so the list starts empty.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    /**
     * Receives the SDK-level outcome: the SDK's name on a load, or an error with no details.
     */
    private final SDKItemLoadListener itemLoadListener = new SDKItemLoadListener() {
        @Override
        public void onLoad(String sdkName) {
            events.add("itemLoad " + sdkName);
        }

        @Override
        public void onerror() {
            events.add("itemError");
        }
    };

    /**
     * Receives the rewarded and full-screen video callbacks; close, end and reward carry the key,
     * so the tests can see which key the relay passed on.
     */
    private final OSETVideoListener videoListener = new OSETVideoListener() {
        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onLoad() {
            events.add("load");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onVideoStart() {
            events.add("start");
        }

        @Override
        public void onClose(String key) {
            events.add("close " + key);
        }

        @Override
        public void onVideoEnd(String key) {
            events.add("end " + key);
        }

        @Override
        public void onReward(String key) {
            events.add("reward " + key);
        }

        @Override
        public void onError(String code, String message) {
            events.add("error " + code);
        }
    };

    /**
     * Receives the splash and banner callbacks; its error tag keeps only the code.
     */
    private final OSETListener listener = new OSETListener() {
        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onClose() {
            events.add("close");
        }

        @Override
        public void onError(String code, String message) {
            events.add("error " + code);
        }
    };

    @Before
    public void setUp() {
        // A freshly started activity hosts the ads in each test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void sigmobRewardVideoLoadsPlaysRewardsAndCloses() {
        SigmobAdManager manager = new SigmobAdManager();
        // The load is reported to both listeners before show is called.
        manager.loadRewardVideo(activity, "p1", "k1", "a1", false, videoListener, itemLoadListener);
        idle(0);
        manager.show(activity);
        // Waiting the full play time lets the video end, which produces the end and reward tags
        // before the tap closes it.
        idle(WindBaseAd.PLAY_MILLIS);
        tapAd(activity);
        idle(0);
        assertEquals(List.of("itemLoad sigmob", "load", "show", "start", "end k1", "reward k1", "close k1"), events);
    }

    @Test
    public void sigmobFullVideoClosedBeforeItsEnd() {
        SigmobAdManager manager = new SigmobAdManager();
        manager.loadFullVideo(activity, "p1", "k1", "a1", videoListener, itemLoadListener);
        idle(0);
        manager.show(activity);
        // Tapping before the play time has passed closes the ad early, so neither end nor reward
        // appears, even after the wait.
        tapAd(activity);
        idle(WindBaseAd.PLAY_MILLIS);
        assertEquals(List.of("itemLoad sigmob", "load", "show", "start", "close k1"), events);
    }

    @Test
    public void sigmobLoadErrorsReachTheItemListener() {
        // The failure is armed again before each load, and each one is reported only as itemError,
        // never through videoListener or listener.
        WindBaseAd.failNextLoad(500, "no fill");
        new SigmobAdManager().loadRewardVideo(activity, "p1", "k1", "a1", false, videoListener, itemLoadListener);
        WindBaseAd.failNextLoad(500, "no fill");
        new SigmobAdManager().loadFullVideo(activity, "p1", "k1", "a1", videoListener, itemLoadListener);
        WindBaseAd.failNextLoad(500, "no fill");
        new SigmobAdManager().showSplash(activity, new FrameLayout(activity), "p1", "k1", "a1", listener,
                itemLoadListener);
        idle(0);
        assertEquals(List.of("itemError", "itemError", "itemError"), events);
    }

    @Test
    public void sigmobCachedRewardVideoReportsByAdId() {
        SigmobAdManager manager = new SigmobAdManager();
        // With verifyEnabled set, the cache listener's callbacks carry the ad id a1 rather than
        // the key k1.
        manager.verifyEnabled = true;
        manager.loadRewardVideoCache(activity, "p1", "k1", "a1", true, new AdLoadCacheListener() {
            @Override
            public void onCacheLoad(String adId) {
                events.add("cached " + adId);
            }

            @Override
            public void onStartVideo(String adId) {
                events.add("start " + adId);
            }

            @Override
            public void onVideoEnd(String adId) {
                events.add("end " + adId);
            }

            @Override
            public void onCliked(String adId) {
                events.add("click " + adId);
            }

            @Override
            public void onClosed(String adId) {
                events.add("close " + adId);
            }

            @Override
            public void onReward(String adId) {
                events.add("reward " + adId);
            }

            @Override
            public void onError(String code, String message) {
                events.add("error " + code);
            }
        });
        idle(0);
        manager.show(activity);
        idle(WindBaseAd.PLAY_MILLIS);
        tapAd(activity);
        idle(0);
        assertEquals(List.of("cached a1", "start a1", "end a1", "reward a1", "close a1"), events);
    }

    @Test
    public void sigmobSplashShowsAndCloses() {
        FrameLayout container = new FrameLayout(activity);
        new SigmobAdManager().showSplash(activity, container, "p1", "k1", "a1", listener, itemLoadListener);
        idle(0);
        // The splash view sits in the container while it shows and is removed once the play time
        // ends.
        assertEquals(1, container.getChildCount());
        idle(WindBaseAd.PLAY_MILLIS);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("show", "close"), events);
    }

    @Test
    public void pangleFullScreenVideoLoadsShowsAndCloses() {
        VideoAdLoader loader = new VideoAdLoader();
        loader.load(activity, "a1", "pos1", "extra", itemLoadListener, videoListener);
        idle(0);
        loader.show(activity);
        // The expected tags show that the video reaches its end within these three seconds, before
        // the tap closes it.
        idle(3000);
        tapAd(activity);
        // This relay passes the position id pos1 as its key.
        assertEquals(List.of("itemLoad chuanshanjia", "load", "show", "start", "end pos1", "close pos1"), events);

        events.clear();
        // A failed load reaches only the item listener.
        TTAdNative.failNextLoad(40001, "no fill");
        new VideoAdLoader().load(activity, "a1", "pos1", "extra", itemLoadListener, videoListener);
        idle(0);
        assertEquals(List.of("itemError"), events);
    }

    @Test
    public void gdtSplashShowsAsksBeforeADownloadAndCloses() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new SplashAdHolder().show(activity, "a1", "pos1", "extra", listener, itemLoadListener, container);
        idle(0);
        // Clicking the splash's view opens a confirmation dialog.
        container.getChildAt(0).performClick();
        idle(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup content = confirm.findViewById(android.R.id.content);
        ((LinearLayout) content.getChildAt(0)).getChildAt(1).performClick();
        assertFalse(confirm.isShowing());
        // Five seconds lets the splash run out, which produces the close tag.
        idle(5000);
        assertEquals(List.of("show", "click", "close"), events);

        events.clear();
        LiteAbstractAD.failNextLoad(5004, "no ad");
        new SplashAdHolder().show(activity, "a1", "pos1", "extra", listener, itemLoadListener, container);
        idle(0);
        assertEquals(List.of("itemError"), events);
    }

    @Test
    public void bannerShowsAGroMoreAdOfTheSdkTheAppStartedAndClosesOnDislike() {
        FrameLayout container = new FrameLayout(activity);
        new OSETBanner().show(activity, "pos1", container, listener);
        idle(0);
        // Clicking the banner's view closes it, as the expected tags show.
        container.getChildAt(0).performClick();
        idle(0);
        assertEquals(List.of("show", "close"), events);

        events.clear();
        GMUnifiedNativeAd.failNextLoad("no fill");
        new OSETBanner().show(activity, "pos1", container, listener);
        idle(0);
        // A banner failure reaches the ad listener with code -1 rather than itemError, unlike the
        // other relays.
        assertEquals(List.of("error -1"), events);
    }

    @Test
    public void contentPageReportsPageAndVideoEvents() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestContentAllianceFragment fragment = new TestContentAllianceFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
        // lastEvent keeps only the most recent callback, so each check sees the latest one.
        assertEquals("videoPlayStart", fragment.lastEvent);
        ((ViewGroup) fragment.getView()).getChildAt(0).performClick();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the fragment reports the page leave, tagged pageLeave 1.
        assertEquals("pageLeave 1", fragment.lastEvent);
    }
}
