/*
 * Tests AdPopup against ad position 10, which is set up with two entries, each with num 2. Each
 * test builds the popup and runs the main looper so the ad loads and the popup shows. It then
 * clicks sureView, watches for 3 seconds and taps the ad to close it. The result is read back from
 * AdNumShowDao counters, which keep their values across the steps of a test.
 */
package app.player.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ads.provider.AdTests.idle;
import static ads.provider.AdTests.tapAd;

import android.app.Activity;

import com.google.gson.Gson;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.provider.AdTests;
import contentserver.ContentServer;

/** The video-update popup of ad position 10: it comes up once its ad has loaded, and its sure button plays it. */
@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {
    private ContentServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdTests.startServer();
        // Ad 7 from source 1 comes first and ad 3 from source 2 second; both carry num 2.
        AppApplication.adInfoEntry = new Gson().fromJson("{ad_position_10:["
                + "{ad_id:7,ad_type:10,ad_source_id:1,sdk_ad_id:'u7',num:2},"
                + "{ad_id:3,ad_type:10,ad_source_id:2,sdk_ad_id:'u3',num:2}]}", AdInfoEntry.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // adInfoEntry is static, so it is reset to an empty entry to keep this list out of later
        // tests.
        AppApplication.adInfoEntry = new AdInfoEntry();
        server.stop();
    }

    private void watchAndClose() {
        // Lets three seconds of the ad play before tapping it closed.
        idle(3000);
        tapAd(activity);
    }

    @Test
    public void theNextAdOfTheListLoadsThenTheSureButtonPlaysIt() {
        AdPopup popup = new AdPopup(activity, activity, 0, 0);
        idle(0);
        assertTrue(popup.isShowing());
        popup.sureView.performClick();
        assertFalse(popup.isShowing());
        watchAndClose();
        // One show raises counters 26 and 16 each from 0 to 1.
        assertEquals(1, AdNumShowDao.getInstance().getNum(26));
        assertEquals(1, AdNumShowDao.getInstance().getNum(16));
    }

    @Test
    public void aCappedAdGivesWayToTheNextOneOfTheList() {
        // Counter 16 starts at 2, equal to the entries' num, so the first entry counts as capped
        // and the second takes its place: counter 26 stays 0 and counter 15 becomes 1.
        AdNumShowDao.getInstance().setNum(16, 2);
        AdPopup popup = new AdPopup(activity, activity, 0, 0);
        idle(0);
        popup.sureView.performClick();
        watchAndClose();
        assertEquals(0, AdNumShowDao.getInstance().getNum(26));
        assertEquals(1, AdNumShowDao.getInstance().getNum(15));
    }
}
