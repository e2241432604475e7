/*
 * Launches MainActivity under Robolectric against a local content server and checks its tabs,
 * permission flow, event-bus reactions, popups, casting, history banner and exit gesture. setUp
 * points AppConfig at the server and resets the static AppApplication.port and adInfoEntry, since
 * every test shares those fields. tearDown destroys any activity still alive, stops the server and
 * clears watch history. Helpers launch the activity through its full lifecycle, drain the main
 * looper, and poll a condition while server or background answers arrive. Checks then read the
 * activity's fields and views, Robolectric's shadows or AppConfig.
 */
package com.ys.resemble.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.ui.channelcontent.CategoryFragment;
import com.ys.resemble.ui.homecontent.HomePageFragment;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.ranklist.RankNumberNewFragment;
import com.ys.resemble.widgets.tab.TabLayout;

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
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.content.ComponentName;

import com.ys.resemble.util.floatUtil.FloatClingView;

import com.google.gson.Gson;
import com.ys.resemble.androidupnp.service.ClingUpnpService;
import com.ys.resemble.entity.AdInfoEntry;

import app.codec.xorpad.AdListEvent;
import app.codec.xorpad.AdLoadEvent;
import app.codec.xorpad.ClingPlayEvent;
import app.codec.xorpad.FloatEvent;
import app.codec.xorpad.ResultEvent;
import app.codec.xorpad.StartupEvent;
import app.common.core.cast.control.ClingPlayControl;
import app.common.core.cast.service.manager.ClingManager;
import app.kit.core.notice.event.AdClickListener;
import app.ui.drag.DraggableAdController;
import base.kit.app.util.floatwindow.FloatWindow;
import app.codec.xorpad.LoadingEvent;
import app.codec.xorpad.TabSelectEvent;
import app.codec.xorpad.TaskEvent;
import app.common.core.util.AppConfig;
import contentserver.ContentServer;
import core.kit.app.ui.popup.TaskPopup;
import core.kit.app.ui.popup.VideoFreePopup;
import core.kit.app.ui.popup.VideoListPopup;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application is where Robolectric records granted permissions, registered receivers,
     * popups and bound services, so the shadow checks below go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
        // Starting at 0 lets the permission tests tell whether launch started the P2P service: the
        // port turns positive when it did and stays 0 when it did not.
        AppApplication.port = 0;
        // Every test starts from an empty AdInfoEntry instead of whatever ads an earlier test left
        // in the static field.
        AppApplication.adInfoEntry = new AdInfoEntry();
    }

    @After
    public void tearDown() {
        // controller is null when no activity was launched, or when the test already destroyed it
        // and cleared the field, as networkChangesReachTheMainScreen does.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        // the DAO keeps its database open across tests
        VideoLookHistoryDao.getInstance().clearHistory();
    }

    /** Opens the main screen as the splash and the sex choice start it (AppStartTest), with the extras. */
    private MainActivity launch(Intent extras) {
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // idle that follows runs the work posted during start-up.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtras(extras)).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the answer of a server or of the P2P service has arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 20 ms sleeps, about 4 s, running the main looper between
        // checks. It fails through the final assertTrue if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * This is the most recent PopupWindow Robolectric saw, which may be left over from an earlier
     * step, so callers check both its type and isShowing.
     */
    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private static TabLayout tabs(MainActivity activity) {
        return activity.findViewById(R.id.tabLayout);
    }

    @Test
    public void mainScreenShowsFourTabsAndHomeFirst() {
        MainActivity activity = launch(new Intent());
        TabLayout tabs = tabs(activity);
        assertEquals(4, tabs.getChildCount());
        String[] labels = {"Home", "Rank", "Channel", "Mine"};
        for (int i = 0; i < 4; i++) {
            // Each child of the tab layout is a TabView, and its label is read straight from its
            // label field.
            assertEquals(labels[i], ((TabLayout.TabView) tabs.getChildAt(i)).label.getText().toString());
        }
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(activity.currentFragment instanceof HomePageFragment);
    }

    @Test
    public void theIntentsTabExtraPicksTheFirstTab() {
        // the extra's name is blanked: the blank name is the one the screen reads
        MainActivity activity = launch(new Intent().putExtra("", 2));
        assertTrue(tabs(activity).getChildAt(2).isSelected());
        assertTrue(activity.currentFragment instanceof CategoryFragment);
    }

    @Test
    public void tabClicksShowTheTabsFragmentAndHideTheOther() {
        MainActivity activity = launch(new Intent());
        // The home fragment object is kept so the return to tab 0 can prove the same instance is
        // shown again, only unhidden, and not recreated.
        Fragment home = activity.currentFragment.getFragment();
        tabs(activity).getChildAt(1).performClick();
        idle();
        assertTrue(activity.currentFragment instanceof RankNumberNewFragment);
        assertTrue(home.isHidden());
        tabs(activity).getChildAt(0).performClick();
        idle();
        assertSame(home, activity.currentFragment.getFragment());
        assertFalse(home.isHidden());
        assertTrue(activity.currentFragment instanceof HomePageFragment);
    }

    @Test
    public void networkChangesReachTheMainScreen() {
        MainActivity activity = launch(new Intent());
        // The network receiver is registered while the activity lives, and destroy must unregister
        // it. The controller is cleared so tearDown does not destroy the activity a second time.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getBroadcastReceiver() instanceof NetBroadcastReceiver));
        controller.pause().stop().destroy();
        controller = null;
        assertFalse(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getBroadcastReceiver() instanceof NetBroadcastReceiver));
    }

    @Test
    public void deniedStoragePermissionsOfferTheSettingsPage() {
        MainActivity activity = launch(new Intent());
        // No dialog exists before the permission answer, so the dialog found afterwards can only
        // come from the denial.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request Robolectric recorded is answered by hand, reusing its code and permissions,
        // with every entry denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so its positive button is the only way out. Pressing it
        // closes the dialog and opens the app's own settings page.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // The port remaining 0 shows the P2P service was not started after the denial.
        assertEquals(0, AppApplication.port);
    }

    @Test
    public void grantedPermissionsStartTheP2pService() {
        shadowOf(app).grantPermissions("");
        launch(new Intent());
        // With permissions granted, launch starts the P2P service on a real port, stores 1 for
        // both permission status and detail state, and shows no dialog.
        assertTrue(AppApplication.port > 0);
        assertEquals(1, AppConfig.getPermissionStatus());
        assertEquals(1, AppConfig.getDetailState());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharedSignOffersTheVideosEpisodesAndOpensThePickedOne() throws Exception {
        shadowOf(app).grantPermissions("");
        MainActivity activity = launch(new Intent());
        // a first start that found a shared sign: its lookup is still to do
        AppConfig.setDetailState(0);
        // The sign is looked up on the server, so the episode popup appears only later and is
        // awaited instead of checked after one idle.
        activity.getSign("s1");
        await(() -> popup() instanceof VideoListPopup && popup().isShowing());
        View view = popup().getContentView();
        assertEquals("River Road", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        ((android.view.ViewGroup) view.findViewById(R.id.layout_episodes)).getChildAt(0).performClick();
        idle();
        // Tapping the first episode starts the detail screen for video 101, dismisses the popup
        // and moves detail state from 0 back to 1.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("", 0));
        assertFalse(popup().isShowing());
        assertEquals(1, AppConfig.getDetailState());
    }

    @Test
    public void floatEventOffersTheFreeVideo() throws Exception {
        launch(new Intent());
        RxBus.getDefault().post(new FloatEvent());
        // This is awaited rather than checked after one idle because the free-video popup is not
        // yet up when the first looper pass ends.
        await(() -> popup() instanceof VideoFreePopup);
        assertEquals("3 free views left today",
                ((TextView) popup().getContentView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void taskEventShowsTheTaskPopupAndActivatesVip() throws Exception {
        launch(new Intent());
        RxBus.getDefault().post(new TaskEvent(11));
        idle();
        // The first task event needs no server answer: a single idle already shows the task popup.
        assertTrue(popup() instanceof TaskPopup && popup().isShowing());

        // one friend joined with this user's invite: the next task activates VIP and says until when
        String user = serverGet("user/info");
        // replaceAll keeps only the digits after the user_id key of the JSON text, so a body
        // containing "user_id":42 becomes 42, which is then sent as the invite.
        serverGet("user/device?invite=" + user.replaceAll(".*\"user_id\":(\\d+).*", "$1"));
        RxBus.getDefault().post(new TaskEvent(12));
        // The VIP toast and the VIP flag both depend on a server answer, so each is awaited.
        await(() -> ShadowToast.getLatestToast() != null);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(me.goldze.mvvmhabit.R.id.tv_message);
        assertTrue(text.getText().toString().startsWith("VIP until "));
        await(AppConfig::isVip);
    }

    private String serverGet(String path) throws Exception {
        // The whole body is read as UTF-8, and try-with-resources closes the stream even when
        // reading fails.
        try (java.io.InputStream in = new java.net.URL(server.getBaseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void tabSelectEventSwitchesToTheSecondTab() {
        MainActivity activity = launch(new Intent());
        RxBus.getDefault().post(new TabSelectEvent());
        idle();
        // A TabSelectEvent always lands on tab index 1 and its rank fragment.
        assertTrue(tabs(activity).getChildAt(1).isSelected());
        assertTrue(activity.currentFragment instanceof RankNumberNewFragment);
    }

    @Test
    public void loadingEventShowsTheFeedbackDot() {
        MainActivity activity = launch(new Intent());
        View dot = activity.findViewById(R.id.vFeedbackDot);
        assertEquals(View.GONE, dot.getVisibility());
        RxBus.getDefault().postSticky(new LoadingEvent(true));
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        // A sticky event is replayed to later subscribers, so the false posted last keeps the
        // earlier true from reaching activities launched by later tests.
        RxBus.getDefault().postSticky(new LoadingEvent(false));
    }

    @Test
    public void historyBannerResumesTheLastVideoAndHidesItself() {
        VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
        entry.setId(202);
        entry.setName("Night Shift");
        entry.setDuration(600_000);
        entry.setContentPosition(65_000);
        VideoLookHistoryDao.getInstance().insertHistory(entry);
        MainActivity activity = launch(new Intent());
        View banner = activity.findViewById(R.id.layoutHistory);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The 65 000 ms position is shown as 1:05, that is 65 s or 1 min 5 s, written straight
        // after the name with no separator.
        assertEquals("Night Shift1:05", ((TextView) activity.findViewById(R.id.tvHistory)).getText().toString());
        banner.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(202, detail.getIntExtra("", 0));
        // Advancing the looper clock by 5 s makes the banner hide on its own after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, banner.getVisibility());
        // shown again, its close button hides it
        ((MainViewModel) MainActivity.viewModelOf(activity)).historyAvailable.set(true);
        idle();
        activity.findViewById(R.id.tvHistoryClose).performClick();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void castingBindsTheUpnpServiceFollowsTheRendererAndStops() {
        MainActivity activity = launch(new Intent());
        ClingUpnpService service = Robolectric.setupService(ClingUpnpService.class);
        // Robolectric hands this binder to any bindService call for ClingUpnpService, so the
        // activity's connection receives the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(new Intent()));
        RxBus.getDefault().post(new ClingPlayEvent());
        idle();
        // Once the cast event is handled, the ClingManager singleton holds this service and
        // exactly one connection is bound.
        assertSame(service, ClingManager.getInstance().service);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // the transport-state receiver: its actions are blanked, so the blank action is the one it hears
        activity.sendBroadcast(new Intent(""));
        idle();
        // The broadcast reaches the activity's transport-state receiver, which moves the static
        // play control into the PLAY state.
        assertEquals(ClingPlayControl.PLAY, MainActivity.mClingPlayControl.getPlayState());

        RxBus.getDefault().post(new StartupEvent());
        idle();
        // StartupEvent ends casting: the connection is unbound and both the static control and the
        // receiver field are cleared. onDestroy is called by hand because setupService created the
        // service outside the activity.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertNull(MainActivity.mClingPlayControl);
        assertNull(activity.mTransportStateBroadcastReceiver);
        service.onDestroy();
    }

    @Test
    public void resultEventShowsTheFloatingCastControl() {
        launch(new Intent());
        RxBus.getDefault().post(new ResultEvent());
        idle();
        // A ResultEvent starts the static rxTimer and shows the floating cast control, a
        // DraggableAdController holding an attached FloatClingView.
        assertNotNull(MainActivity.rxTimer);
        DraggableAdController window = (DraggableAdController) FloatWindow.get();
        assertTrue(window.visible);
        assertTrue(window.getView() instanceof FloatClingView && window.getView().isAttachedToWindow());
        RxBus.getDefault().post(new StartupEvent());
        idle();
    }

    @Test
    public void noticeShowsUpToItsLimitAndAgainWhenItChanges() throws Exception {
        launch(new Intent());
        // the start's own load shows the server's notice (8, twice at most)
        await(() -> AppConfig.getNoticeShowCount() == 1);
        // The count starts at 1 from launch. Posting notice 8 with a limit of 2 twice takes it to
        // 2 and keeps it there.
        for (int i = 0; i < 2; i++) {
            AppApplication.adInfoEntry = notice(8, 2);
            RxBus.getDefault().post(new AdLoadEvent());
            idle();
        }
        assertEquals(2, AppConfig.getNoticeShowCount());
        // A notice with a new id, here 4, is shown again and its count restarts at 1.
        AppApplication.adInfoEntry = notice(4, 1);
        RxBus.getDefault().post(new AdLoadEvent());
        idle();
        assertTrue(popup() instanceof AdClickListener && ((AdClickListener) popup()).entry.getAd_id() == 4);
        assertEquals(1, AppConfig.getNoticeShowCount());
    }

    @Test
    public void adListEventShowsThePopupAdAndReloadsTheAds() throws Exception {
        // The counter's value is saved and set to 0, so the start-up popup ad moves it to exactly
        // 1. It is restored at the end because the value persists between tests.
        int shown = AdNumShowDao.getInstance().getNum(72);
        AdNumShowDao.getInstance().setNum(72, 0);
        launch(new Intent());
        // the start's own load announces the server's ads: their popup ad shows, once today
        await(() -> AdNumShowDao.getInstance().getNum(72) == 1);
        // One position-9 ad is put in place. The AdListEvent shows it again and moves the counter
        // to 2.
        AppApplication.adInfoEntry = new Gson().fromJson(
                "{ad_position_9:[{ad_id:2,ad_type:9,ad_source_id:2,sdk_ad_id:'popup-1',num:0}]}", AdInfoEntry.class);
        RxBus.getDefault().post(new AdListEvent());
        await(() -> AdNumShowDao.getInstance().getNum(72) == 2);
        // then the ads are read again from the server's config
        await(() -> AppApplication.adInfoEntry.getAd_position_7() != null);
        // the DAO keeps its database open across tests
        AdNumShowDao.getInstance().setNum(72, shown);
    }

    /**
     * Builds an AdInfoEntry holding one position-7 ad with the given id and limit. The JSON uses
     * unquoted keys, which Gson's fromJson accepts.
     */
    private static AdInfoEntry notice(int id, int num) {
        return new Gson().fromJson("{ad_position_7:[{ad_id:" + id + ",ad_type:7,num:" + num + "}]}", AdInfoEntry.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = launch(new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a hint toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNotNull(ShadowToast.getLatestToast());
        // a second press after the window only shows the hint again
        activity.lastBackPressTime -= 2100;
        ShadowToast.reset();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        // The third press falls inside the window and calls System.exit(0). This security manager
        // turns the exit into a SecurityException carrying the status, while checkPermission
        // allows everything else so installing and restoring managers still works.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        // isFinishing is true even though the exit threw, so the activity called finish before it
        // called exit.
        assertTrue(activity.isFinishing());
    }
}
