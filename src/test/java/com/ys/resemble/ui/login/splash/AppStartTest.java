/*
 * Drives the app's real start under Robolectric against a local ContentServer that setUp starts
 * and tearDown stops. Screens opened through open are set up and recorded, so tearDown can pause,
 * stop and destroy each one before it stops the server and resets the history and the in-memory
 * ads. tapIcon resolves the launcher intent, checks that it names the splash, and returns the
 * intent the splash started. Static state carries from step to step inside a test:
 * AppApplication.port, AppApplication.adInfoEntry, the sex choice and the notice count. The order
 * of steps within each test therefore matters.
 */
package com.ys.resemble.ui.login.splash;

import static com.ys.resemble.ui.ServerScreens.binding;
import static com.ys.resemble.ui.ServerScreens.fromMineTab;
import static com.ys.resemble.ui.ServerScreens.idle;
import static com.ys.resemble.ui.ServerScreens.startServer;
import static com.ys.resemble.ui.ServerScreens.started;
import static com.ys.resemble.ui.ServerScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.databinding.ActivityFeedbackBinding;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.login.SelectorSexActivity;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.codec.xorpad.AdListEvent;
import app.common.core.util.AppConfig;
import app.kit.core.notice.event.AdClickListener;
import contentserver.ContentServer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;

/** The app's start from its launcher icon: the splash, the first run's sex choice, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The application Robolectric creates for each test; its shadow supplies the latest popup
     * window and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen opened through open, in opening order; screens built directly
     * with Robolectric.buildActivity are not in this list and must be closed by their test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
        // the app's database and its ads outlive a test's application: leave them as found
        VideoLookHistoryDao.getInstance().clearHistory();
        AppApplication.adInfoEntry = new AdInfoEntry();
    }

    /**
     * setup runs the activity through create, start and resume with the given intent; the
     * controller is kept so tearDown can close the screen.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * idle runs pending work first, so a popup posted by the last step is already shown; if
     * nothing new appeared, the result is the popup seen before, which the ad test compares
     * against.
     */
    private PopupWindow popup() {
        idle();
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Taps the app's icon: the splash, which opens the next screen at once. */
    private Intent tapIcon() {
        // The launcher intent comes from the manifest, so the assert fails if another activity
        // becomes the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashSecondAdActivity.class.getName(), launcher.getComponent().getClassName());
        return started(open(SplashSecondAdActivity.class, launcher));
    }

    @Test
    public void aNewUserChoosesASexOnceAndThenGoesStraightToTheMainScreen() {
        // A port of 0 means the local service has not started, so the later assertion that it is
        // above 0 shows that it started after the permissions were granted.
        AppApplication.port = 0;
        Intent next = tapIcon();
        assertEquals(SelectorSexActivity.class.getName(), next.getComponent().getClassName());
        SelectorSexActivity selector = open(SelectorSexActivity.class, next);
        selector.findViewById(R.id.female).performClick();
        // Choosing a sex finishes the selector; started returns the intent it launched, which must
        // name the main screen.
        assertTrue(selector.isFinishing());
        Intent main = started(selector);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // the main screen asks for its permissions, and the user allows them when the system asks
        MainActivity activity = open(MainActivity.class, main);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The main screen asks for exactly two permissions in one request; both are granted on the
        // shadow and reported back with matching results, as the system would report them.
        assertEquals(2, asked.requestedPermissions.length);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(AppApplication.port > 0);
        assertNull(ShadowDialog.getLatestDialog());
        // the server's notice shows on this first main screen
        waitFor(() -> popup() instanceof AdClickListener);
        assertEquals(1, AppConfig.getNoticeShowCount());
        // The choice is kept, so a second tap on the icon leads straight to the main screen
        // instead of the selector.
        assertEquals(MainActivity.class.getName(), tapIcon().getComponent().getClassName());
    }

    @Test
    public void theStartRefreshesTheDeviceSoTheFeedbackScreensListTheServersTags() {
        // With a sex already chosen, the splash goes straight on instead of opening the selector.
        AppConfig.setSexSelected(1);
        tapIcon();
        // the server's tags, which the screens split with the app's blank separator
        waitFor(() -> "no picture,stutters,wrong episode".equals(AppConfig.getFeedbackOptions()));
        // The feedback screen is opened the way the Mine tab's feedback item opens it; its binding
        // gives direct access to typeList.
        ActivityFeedbackBinding feedback = binding(open(FeedbackActivity.class, fromMineTab(R.id.feedback)));
        waitFor(() -> feedback.typeList.getAdapter() != null
                && feedback.typeList.getAdapter().getItemCount() == "playback,sound,subtitles,other".length());

        VideoPlayDetailActivity detail = open(VideoPlayDetailActivity.class, new Intent().putExtra("", 103));
        // The detail screen's menu is used only after the server's title has arrived in tv_name.
        waitFor(() -> "Paper Cranes".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        // The more button shows one popup; its feedback entry shows a second one, so popup() is
        // read again to reach rv_list.
        detail.findViewById(R.id.tv_more).performClick();
        popup().getContentView().findViewById(R.id.ll_feedback).performClick();
        RecyclerView tags = popup().getContentView().findViewById(R.id.rv_list);
        assertEquals("no picture,stutters,wrong episode".length(), tags.getAdapter().getItemCount());
    }

    @Test
    public void theAdConfigLoadsAtStartAndTheMainScreenShowsItsNoticeUpToItsLimit() {
        AppConfig.setSexSelected(1);
        // The shown count for key 72 is saved so it can be restored at the end, and set to 0 so
        // the first start counts from zero.
        int shown = AdNumShowDao.getInstance().getNum(72);
        AdNumShowDao.getInstance().setNum(72, 0);
        List<AdListEvent> announced = new ArrayList<>();
        // Every AdListEvent posted on RxBus is collected; one arrives per start, so each pass
        // waits until the list size equals its start number.
        Disposable listening = RxBus.getDefault().toObservable(AdListEvent.class).subscribe(announced::add);
        // the server's notice may show twice
        for (int start = 1; start <= 3; start++) {
            PopupWindow before = popup();
            // Built directly rather than through open, so it is destroyed at the end of each pass
            // and not in tearDown.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, tapIcon()).setup();
            int count = start;
            waitFor(() -> announced.size() == count);
            idle();
            assertEquals(Math.min(start, 2), AppConfig.getNoticeShowCount());
            assertEquals(start <= 2, popup() != before && popup() instanceof AdClickListener);
            main.pause().stop().destroy();
        }
        listening.dispose();
        // the ad list's interstitial, once a day, showed at the first start
        assertEquals(1, AdNumShowDao.getInstance().getNum(72));
        AdNumShowDao.getInstance().setNum(72, shown);

        // the next start has the kept ads before the server answers
        AppApplication.adInfoEntry = new AdInfoEntry();
        // The in-memory entry was just cleared, so after onCreate the ad with id 8 at position 7
        // must come from what the app kept from the earlier starts.
        app.onCreate();
        assertEquals(8, AppApplication.adInfoEntry.getAd_position_7().get(0).getAd_id());
    }
}
