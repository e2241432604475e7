/*
 * Tests the second splash activity against the ad test server, starting it either with an ad entry
 * in its intent or without one. AdTests.idle advances time by the given milliseconds. This lets
 * each test check the screen right after setup, while the ad shows, and after the wait for a
 * failed load. The write-storage permission is granted before any splash starts.
 */
package com.ys.resemble.ui.login.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ads.provider.AdTests.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.moqi.sdk.manager.MQRewardVideoLoader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;
import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.login.SelectorSexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import ads.provider.AdTests;
import contentserver.ContentServer;

/** The second splash: its MoQi ad, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashSecondAdActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = AdTests.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With an ad, Gson builds an AdInfoDetailEntry from the JSON and passes it under
     * "adInfoDetailEntry"; with false the extra is left out.
     */
    private ActivityController<SplashSecondAdActivity> start(boolean withAd) {
        Intent intent = new Intent();
        if (withAd) {
            intent.putExtra("adInfoDetailEntry", new Gson().fromJson(
                    "{ad_id:9,ad_type:1,ad_source_id:4,sdk_ad_id:'splash-1'}", AdInfoDetailEntry.class));
        }
        return Robolectric.buildActivity(SplashSecondAdActivity.class, intent).setup();
    }

    @Test
    public void theAdShowsThenClosesIntoTheSexChoiceOfANewUser() {
        SplashSecondAdActivity activity = start(true).get();
        // idle(0) runs only what is due now: the ad view is added to flContainer as its single
        // child, and the count for key 28 becomes 1.
        idle(0);
        FrameLayout container = activity.findViewById(R.id.flContainer);
        assertEquals(1, container.getChildCount());
        assertEquals(1, AdNumShowDao.getInstance().getNum(28));
        // After 5000 ms the ad has closed and the splash finishes; no sex is chosen yet, so the
        // next screen is the selector.
        idle(5000);
        assertTrue(activity.isFinishing());
        assertEquals(SelectorSexActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAdOrWithAFailedOneTheNextScreenComesAtOnceOrAfterTheWait() {
        SplashSecondAdActivity activity = start(false).get();
        // Without an ad entry, the splash finishes during setup itself.
        assertTrue(activity.isFinishing());

        // The next load fails, and the splash still waits: at 3000 ms it has not finished, and by
        // 3500 ms it has.
        MQRewardVideoLoader.failNextLoad("no fill");
        activity = start(true).get();
        idle(3000);
        assertEquals(false, activity.isFinishing());
        idle(500);
        assertTrue(activity.isFinishing());
    }
}
