/*
 * Runs MainSmallVideoActivity under Robolectric against a local ContentServer that is started
 * before each test and stopped after it. Pages are found by their simple class names as fragment
 * tags, and their views through data binding. The tests cover the feed playing whichever page it
 * settles on and paging in more items at the end, and switching between the tabs. They also cover
 * the settings dialog after refused permissions, the mine tab and its grid opening a video in a
 * new feed, and the error, retry and empty states. Some tests point AppConfig's API url at a
 * failing address or a throwaway HttpServer, and waitFor holds each check until the asynchronous
 * loading it needs has happened.
 */
package com.ys.resemble.ui.smallvideo;

import static com.ys.resemble.ui.ServerScreens.idle;
import static com.ys.resemble.ui.ServerScreens.pull;
import static com.ys.resemble.ui.ServerScreens.row;
import static com.ys.resemble.ui.ServerScreens.started;
import static com.ys.resemble.ui.ServerScreens.tap;
import static com.ys.resemble.ui.ServerScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.codec.ExoVideoView;
import com.ys.resemble.databinding.FragmentSmallVideoBinding;
import com.ys.resemble.databinding.FragmentSmallVideoListBinding;
import com.ys.resemble.databinding.FragmentSmallVideoMineBinding;
import com.ys.resemble.player.TikTokAdapter;
import com.ys.resemble.ui.ServerScreens;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;
import com.ys.resemble.ui.sharecontent.ExtensionShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainSmallVideoActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, which tearDown stops.
        server = ServerScreens.startServer();
        // the two permissions it asks for on start (their names are blank) are held
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static FragmentActivity start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached when this returns.
        return Robolectric.buildActivity(MainSmallVideoActivity.class, intent).setup().get();
    }

    private static Fragment page(FragmentActivity activity, Class<?> type) {
        // Relies on the activity adding each page with its class's simple name as the tag; a page
        // not added yet gives null.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    // Whether the feed's player plays in the page at this position.
    private static boolean playing(RecyclerView feed, int position) {
        // The row view's tag holds the TikTokAdapter.VideoHolder bound to that position.
        TikTokAdapter.VideoHolder holder = (TikTokAdapter.VideoHolder) row(feed, position).getTag();
        View player = holder.playerContainer.getChildAt(0);
        // Counts as playing only when the player container's first child is an ExoVideoView whose
        // D() is true and the thumbnail cover is gone; a player still hidden under its cover does
        // not count.
        return player instanceof ExoVideoView && ((ExoVideoView) player).D()
                && holder.controlView.findViewById(R.id.iv_thumb).getVisibility() == View.GONE;
    }

    @Test
    public void feedPlaysThePageSettledOnAndLoadsTheNextPageAtTheEnd() {
        FragmentActivity activity = start(new Intent());
        FragmentSmallVideoBinding feed = DataBindingUtil.getBinding(page(activity, SmallVideoFragment.class).getView());
        // The first load brings three items, and page 0 starts playing without any scroll.
        waitFor(() -> feed.recyclerView.getAdapter().getItemCount() == 3);
        waitFor(() -> playing(feed.recyclerView, 0));

        feed.recyclerView.smoothScrollToPosition(1);
        waitFor(() -> playing(feed.recyclerView, 1));
        feed.recyclerView.smoothScrollToPosition(2);
        // Settling on the third and last item loads the next page, and the count goes from 3 to 5.
        waitFor(() -> feed.recyclerView.getAdapter().getItemCount() == 5);
        feed.recyclerView.smoothScrollToPosition(4);
        waitFor(() -> playing(feed.recyclerView, 4));
        // Reaching the new end plays position 4 without a further load having arrived, so the
        // count is still 5.
        assertEquals(5, feed.recyclerView.getAdapter().getItemCount());
    }

    /** The app's second icon: the screen's own launcher entry. */
    private static Intent secondIcon() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent entry = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the package's second launcher activity, which must be this screen; get(1) depends
        // on the order queryIntentActivities returns.
        android.content.pm.ActivityInfo icon = app.getPackageManager().queryIntentActivities(entry, 0).get(1).activityInfo;
        assertEquals(MainSmallVideoActivity.class.getName(), icon.name);
        // setClassName makes the query an explicit launch of that entry, as tapping that icon
        // would.
        return entry.setClassName(icon.packageName, icon.name);
    }

    @Test
    public void tabsShowTheInvitePageAndTheMinePage() {
        FragmentActivity activity = start(secondIcon());
        ViewGroup tabs = activity.findViewById(R.id.mTabLayout);
        // Tab children are indexed 0 feed, 1 invite, 2 mine. A switch hides the previous page
        // instead of removing it, which is why isHidden can be checked.
        tabs.getChildAt(1).performClick();
        // idle() comes before the checks because fragment transactions commit asynchronously.
        idle();
        assertTrue(page(activity, ExtensionShareFragment.class).isVisible());
        assertTrue(page(activity, SmallVideoFragment.class).isHidden());
        tabs.getChildAt(2).performClick();
        idle();
        assertTrue(page(activity, MineSmallVideoFragment.class).isVisible());
        assertTrue(page(activity, ExtensionShareFragment.class).isHidden());
    }

    @Test
    public void deniedPermissionsAskToOpenTheAppSettings() {
        // Denying the same blank name overrides the grant from setUp, so the activity asks on
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("");
        FragmentActivity activity = start(new Intent());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One denied result for each of the two permissions requested.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so its positive button is the way on, and that button
        // must start the app details settings screen.
        assertFalse(shadowOf(dialog).isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(activity).getAction());
    }

    @Test
    public void mineTabShowsTheUsersInfoAndOpensFeedback() {
        // Launched with the blank-key extra 2, which the feedback screen must receive unchanged.
        FragmentActivity activity = start(new Intent().putExtra("", 2));
        FragmentSmallVideoMineBinding mine = DataBindingUtil.getBinding(page(activity, MineSmallVideoFragment.class).getView());
        // An invited count of "0" filled in from the server shows the user info has loaded; the
        // login text stays visible with it.
        waitFor(() -> "0".equals(mine.tvInvitedCount.getText().toString()));
        assertEquals(View.VISIBLE, mine.tvLogin.getVisibility());
        mine.tvFeedback.performClick();
        Intent feedback = started(activity);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(2, feedback.getIntExtra("", 0));
    }

    @Test
    public void videoTappedInTheGridPlaysInTheFeed() {
        FragmentActivity activity = start(new Intent().putExtra("", 2));
        // The grid is a child fragment of the mine page, held in the small_video_list container.
        Fragment grid = page(activity, MineSmallVideoFragment.class).getChildFragmentManager().findFragmentById(R.id.small_video_list);
        FragmentSmallVideoListBinding list = DataBindingUtil.getBinding(grid.getView());
        tap(row(list.recyclerView, 1));
        // A grid tap starts a new MainSmallVideoActivity instead of switching tabs, and that
        // intent is launched for real below.
        Intent open = started(activity);
        assertEquals(MainSmallVideoActivity.class.getName(), open.getComponent().getClassName());

        FragmentActivity feedActivity = start(open);
        FragmentSmallVideoBinding feed = DataBindingUtil.getBinding(page(feedActivity, SmallVideoFragment.class).getView());
        // The new feed opens at the tapped position 1, not 0, and holds the same three items.
        waitFor(() -> playing(feed.recyclerView, 1));
        assertEquals(3, feed.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void feedThatFailedToLoadLoadsOnRetry() {
        // Port 1 on the loopback host makes the first load fail, so the error text shows.
        AppConfig.setApiUrl("http://127.0.0.1:1/");
        FragmentActivity activity = start(new Intent());
        FragmentSmallVideoBinding feed = DataBindingUtil.getBinding(page(activity, SmallVideoFragment.class).getView());
        waitFor(() -> feed.tvError.getVisibility() == View.VISIBLE);
        // Pointing back at the test server before tapping the error lets the retry load the three
        // items and hide the error.
        AppConfig.setApiUrl(server.getBaseUrl());
        tap(feed.tvError);
        waitFor(() -> feed.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, feed.tvError.getVisibility());

        // a pull to refresh that fails ends its header too
        AppConfig.setApiUrl("http://127.0.0.1:1/");
        // Drags the refresh layout down by 300 to start a refresh against the failing address
        // again.
        pull(feed.refreshLayout, 300);
        waitFor(() -> feed.tvError.getVisibility() == View.VISIBLE);
        // The refresh header is the layout's first child, and it must be gone once the failed
        // refresh ends.
        assertEquals(View.GONE, feed.refreshLayout.getChildAt(0).getVisibility());
    }

    // A server with no small videos at all: the feed says so, and has nothing to play.
    @Test
    public void emptyFeedShowsTheEmptyState() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the API url.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // A success code with an empty result list, so the load succeeds with no items.
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"result\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        AppConfig.setApiUrl("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            FragmentActivity activity = start(new Intent());
            FragmentSmallVideoBinding feed = DataBindingUtil.getBinding(page(activity, SmallVideoFragment.class).getView());
            waitFor(() -> feed.tvEmpty.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, feed.loadingImage.getVisibility());
            assertEquals(0, feed.recyclerView.getAdapter().getItemCount());
        } finally {
            // Stops at once, in finally, so the server does not outlive a failed assertion.
            empty.stop(0);
        }
    }
}
