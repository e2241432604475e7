/*
 * Tests AdPopupHelper.show, which takes a list of ad position 9 entries and a flag, picks one
 * entry, loads it and adds the interstitial to the activity's content view. RxJava's io scheduler
 * is swapped for trampoline so that network calls run on the calling thread, and idling the main
 * looper then completes the whole show. Each check reads three things: the child count of
 * android.R.id.content, AdNumShowDao counter 72, and the server's report count, which
 * reportsAfterThis gets by sending one more report.
 */
package app.video.core.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.qq.e.ads.LiteAbstractAD;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.hexxor.ApiClient;
import ads.provider.AdTests;
import contentserver.ContentServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.base.BaseApplication;

/** The interstitial that the Mine and Channel tabs show from ad position 9. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdPopupHelperTest {
    private ContentServer server;
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() throws Exception {
        server = AdTests.startServer();
        // nothing shown today yet (earlier tests' main screens showed the server's interstitial)
        AdNumShowDao.getInstance().setNum(72, 0);
        // Trampoline runs io work at once on the current thread, so both the ad flow and the
        // blocking report calls finish without a background thread; tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * entry(2, 2, 1, 1) gives ad_id 2, ad_source_id 2, sdk_ad_id "s2", num 1 and new_user_has_ad
     * 1; ad_type is always 9.
     */
    static AdInfoDetailEntry entry(int adId, int source, int num, int newUserHasAd) {
        return new Gson().fromJson("{ad_id:" + adId + ",ad_type:9,ad_source_id:" + source + ",sdk_ad_id:'s" + adId
                + "',num:" + num + ",new_user_has_ad:" + newUserHasAd + "}", AdInfoDetailEntry.class);
    }

    /** How many reports of this stage the server has had for the ad, counting this one. */
    private String reportsAfterThis(int stage, int adId) {
        Map<String, Object> map = new HashMap<>();
        map.put("stage", stage);
        map.put("ad_id", adId);
        // blockingGet waits for the server's reply, whose result is the count as a string.
        return ApiClient.getService().reportAd(map).blockingGet().getResult();
    }

    @Test
    public void theInterstitialIsShownCountedReportedAndClosed() {
        AdPopupHelper.show(activity, List.of(entry(2, 2, 1, 1)), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
        assertEquals(1, AdNumShowDao.getInstance().getNum(72));
        // "2" means the show had already sent one stage 2 report for ad 2, and this call makes the
        // second.
        assertEquals("2", reportsAfterThis(2, 2));
        content.getChildAt(0).performClick();
        // A click on the interstitial removes it and sends one stage 5 report.
        assertEquals(0, content.getChildCount());
        assertEquals("2", reportsAfterThis(5, 2));
    }

    @Test
    public void cappedEntriesAndOtherSourcesAreSkippedAndANewUserOnlyGetsAllowedAds() {
        // Records one show, which uses up entry 2's num of 1.
        AdNumShowDao.getInstance().updateInterstitialHomeGDT(1);
        AdPopupHelper.show(activity, List.of(entry(2, 2, 1, 1), entry(3, 1, 0, 1), entry(4, 2, 0, 0)), true);
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag true none of the three entries is shown: entry 2 is capped, entry 3 has
        // source 1 and entry 4 has new_user_has_ad 0.
        assertEquals(0, content.getChildCount());
        AdPopupHelper.show(activity, List.of(entry(2, 2, 1, 1), entry(4, 2, 0, 0)), false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag false, entry 4 is allowed and shown.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void yesterdaysShowsDoNotCapToday() {
        AdNumShowDao.getInstance().updateInterstitialHomeGDT(1);
        // Counter 0 holds the day before today's epoch day, so the earlier show counts for
        // yesterday and entry 2 may show again.
        AdNumShowDao.getInstance().setNum(0, (int) LocalDate.now().toEpochDay() - 1);
        AdPopupHelper.show(activity, List.of(entry(2, 2, 1, 1)), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aFailedLoadIsReportedWithItsCodeAndShowsNothing() {
        // Makes the next load fail with code 5004.
        LiteAbstractAD.failNextLoad(5004, "no ad");
        AdPopupHelper.show(activity, List.of(entry(2, 2, 0, 1)), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
        // The failure was reported at stage 1 with the error code in the ad_id field, so one
        // report already exists when this one is sent.
        assertEquals("2", reportsAfterThis(1, 5004));
    }
}
