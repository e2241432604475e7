/*
 * Tests the video detail screen against a content server. Each test opens the screen for a video
 * id, through open or from a home list item, and waits for the title. It then drives episodes,
 * playback, collecting, comments, barrages, watch history, the speed, more, skip, intro and
 * episode panels, sharing and the error page. Results are checked through views, the player's
 * position, the local DAOs and repository calls to the same server. setUp starts the server and
 * sets a user id. tearDown destroys the screen every test builds and restores the database and ad
 * info.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.data.local.VideoCollectionDao;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.BarrageListEntry;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.channelcontent.SpecialDetailNewActivity;
import com.ys.resemble.ui.homecontent.HomeContentListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.hexxor.ApiClient;
import app.player.download.AdPopup;
import app.common.core.util.AppConfig;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailActivityTest {
    private ContentServer server;
    private ActivityController<VideoPlayDetailActivity> controller;
    private VideoPlayDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Every request the screen makes in these tests carries user id 1001.
        AppConfig.setUserId(1001);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        // the app's database outlives a test's application: leave it as found
        VideoLookHistoryDao.getInstance().clearHistory();
        // 101 and 103 are the two videos the collect tests add.
        VideoCollectionDao.getInstance().delete(101);
        VideoCollectionDao.getInstance().delete(103);
        // Some tests replace the ad info, so an empty one is put back here.
        AppApplication.adInfoEntry = new AdInfoEntry();
    }

    /** Opens the screen as every list does (the video's id under the blank key) and waits for its detail. */
    private void open(int videoId, String name) {
        controller = Robolectric.buildActivity(VideoPlayDetailActivity.class, new Intent().putExtra("", videoId)).setup();
        activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_name);
        // A matching title shows that the detail has loaded.
        waitFor(() -> name.contentEquals(title.getText()));
    }

    private VideoPlayerView player() {
        return activity.findViewById(R.id.video_player);
    }

    private void play(long millis) {
        // Waits until the player's D() returns true, then advances the main looper clock by
        // millis. In these tests the position v() follows that clock, e.g. play(3000) from the
        // start gives 3000.
        waitFor(() -> player().D());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private PopupWindow popup() {
        // Idling first lets a popup opened by the last click be shown before it is fetched.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Whether an episode row shows the playing mark. */
    private static boolean marked(RecyclerView episodes, int position) {
        return row(episodes, position).findViewById(R.id.iv_is_play).getVisibility() == View.VISIBLE;
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, Object> blank(Object value) {
        Map<String, Object> map = new HashMap<>();
        // Builds the one-entry map under the blank key that the repository calls below take.
        map.put("", value);
        return map;
    }

    /** The first view under root that shows the text. */
    private static View withText(View root, String text) {
        // Depth-first search: the root itself if it is a TextView with that text, otherwise each
        // child in order. It returns null when nothing matches, and contentEquals also compares
        // styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aHomeListItemOpensTheVideoWithItsEpisodes() {
        FragmentActivity home = host(HomeContentListFragment.newInstance(3));
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitFor(() -> withText(list, "The Lantern House") != null);
        View item = withText(list, "The Lantern House");
        // The title view may not handle the click, so the search climbs to the nearest ancestor
        // that has a listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tap(item);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The screen is built from the intent the list really started, so the extras come from the
        // list.
        controller = Robolectric.buildActivity(VideoPlayDetailActivity.class, opened).setup();
        activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_name);
        waitFor(() -> "The Lantern House".contentEquals(title.getText()));
        RecyclerView episodes = activity.findViewById(R.id.rv_tv_set);
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 6);
        play(3000);
        // 3000 ms of clock give position 3000 in an episode lasting 60,000 ms.
        assertEquals(3000, player().v());
        assertEquals(60_000, player().getDuration());
    }

    @Test
    public void tappingAnEpisodePlaysItAndMovesTheSelection() {
        open(202, "Cold Case Unit");
        RecyclerView episodes = activity.findViewById(R.id.rv_tv_set);
        play(2000);
        // Switching episode after 2000 ms restarts playback at 0 and moves the mark from row 0 to
        // row 2.
        row(episodes, 2).performClick();
        idle();
        assertEquals(0, player().v());
        assertTrue(marked(episodes, 2));
        assertFalse(marked(episodes, 0));
        play(1000);
        row(episodes, 2).performClick();
        // A tap on the episode already playing keeps the position at 1000, so it does not restart.
        assertEquals(1000, player().v());
    }

    @Test
    public void theEndOfAnEpisodePlaysTheNext() {
        open(203, "Summer Campus");
        // 61 s runs past the 60 s episode, and the mark moves to row 1.
        play(61_000);
        waitFor(() -> marked(activity.findViewById(R.id.rv_tv_set), 1));
    }

    @Test
    public void theEndOfTheLastEpisodeOfARunningShowBringsTheUpdatePrompt() {
        // Sets one ad at position 10 before the screen opens; the prompt checked below is an
        // AdPopup.
        AppApplication.adInfoEntry = new Gson().fromJson("{ad_position_10:[{ad_id:3,ad_type:10,ad_source_id:2,sdk_ad_id:'u3',num:2}]}", AdInfoEntry.class);
        open(301, "Kitchen Battle");
        // Row 4 of the variety list is chosen before playing; the test expects the end of this
        // episode to bring up the prompt.
        row(activity.findViewById(R.id.rv_variety_set), 4).performClick();
        play(61_000);
        waitFor(() -> popup() instanceof AdPopup && popup().isShowing());
    }

    @Test
    public void collectTogglesOnTheServerAndOnTheDevice() {
        open(101, "River Road");
        View collect = activity.findViewById(R.id.iv_collection);
        collect.performClick();
        waitFor(() -> VideoCollectionDao.getInstance().isExist(101));
        // The server's collection list, read with the blank key set to 1, holds one entry after
        // collecting and none after the second tap.
        assertEquals(1, ApiClient.provideRepository().getVideoCollection(blank(1)).blockingGet().getResult().size());
        collect.performClick();
        waitFor(() -> !VideoCollectionDao.getInstance().isExist(101));
        assertTrue(ApiClient.provideRepository().getVideoCollection(blank(1)).blockingGet().getResult().isEmpty());
    }

    @Test
    public void commentsArePostedAnsweredAndDeleted() {
        open(102, "Night Signal");
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        // The empty-comments view must show before the first comment is posted.
        waitFor(() -> activity.findViewById(R.id.tv_no_comment).getVisibility() == View.VISIBLE);
        type("great film");
        activity.findViewById(R.id.tv_send).performClick();
        View first = row(comments, 0);
        assertEquals("great film", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // The comment counter must show 1 after the first post.
        assertTrue(((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString().contains("1"));

        // A tap on reply makes the next send an answer to that comment, counted in its own reply
        // list.
        first.findViewById(R.id.tv_reply).performClick();
        type("agreed");
        activity.findViewById(R.id.tv_send).performClick();
        RecyclerView replies = first.findViewById(R.id.rv_reply);
        waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);

        // a newer comment deleted: the answer still goes to the comment below it
        type("second");
        activity.findViewById(R.id.tv_send).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The filter button opens a popup, and clicking its content deletes the newest comment: 2
        // rows become 1.
        row(comments, 0).findViewById(R.id.rl_filter).performClick();
        popup().getContentView().performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        row(comments, 0).findViewById(R.id.tv_reply).performClick();
        type("again");
        activity.findViewById(R.id.tv_send).performClick();
        RecyclerView kept = row(comments, 0).findViewById(R.id.rv_reply);
        // The reply goes to the comment that is left, whose replies go from 1 to 2.
        waitFor(() -> kept.getAdapter().getItemCount() == 2);

        row(comments, 0).findViewById(R.id.rl_filter).performClick();
        popup().getContentView().performClick();
        // Deleting the last comment leaves an empty list.
        waitFor(() -> comments.getAdapter().getItemCount() == 0);
    }

    @Test
    public void moreCommentsLoadTheNextPage() {
        open(402, "Little Baker");
        for (int i = 1; i <= 12; i++) {
            // Twelve comments are added straight through the repository; the refresh shows a first
            // page of 10.
            ApiClient.provideRepository().requestHomeVideoDetailAddComment(blank(0)).blockingGet();
        }
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        activity.findViewById(R.id.tv_refresh_comment).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 10);
        String url = server.getBaseUrl();
        // With the API unreachable, loading more keeps the 10 rows. Once the url is restored, the
        // remaining 2 arrive: 10 + 2 = 12.
        AppConfig.setApiUrl("http://127.0.0.1:1/");
        activity.findViewById(R.id.tv_more_comment).performClick();
        sleep(1000);
        idle();
        assertEquals(10, comments.getAdapter().getItemCount());
        AppConfig.setApiUrl(url);
        activity.findViewById(R.id.tv_more_comment).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 12);
    }

    @Test
    public void barragesAreSentShownAndReplayed() {
        open(301, "Kitchen Battle");
        play(5000);
        type("wow");
        activity.findViewById(R.id.tv_send_barrage).performClick();
        TextView danmaku = activity.findViewById(R.id.danmaku_view);
        waitFor(() -> danmaku.getText().toString().contains("wow"));
        // The server keeps the barrage with send_time 5, matching the 5000 ms played before it was
        // sent.
        List<BarrageListEntry> kept = ApiClient.provideRepository().requestHomeVideoDetailBarrageList(blank(10000)).blockingGet().getResult();
        assertEquals(1, kept.size());
        assertEquals(5, kept.get(0).getSend_time());
    }

    @Test
    public void leavingKeepsTheWatchedPositionAndReturningResumesIt() {
        open(104, "Iron Harbor");
        play(4000);
        // Pausing stores the history: the first record has id 104 and position 4000.
        controller.pause();
        idle();
        VideoLookHistoryEntry watched = VideoLookHistoryDao.getInstance().queryHistory().get(0);
        assertEquals(104, watched.getId());
        assertEquals(4000, watched.getContentPosition());
        // The first screen is destroyed before open replaces the controller, since tearDown
        // destroys only the last one.
        controller.stop().destroy();

        open(104, "Iron Harbor");
        waitFor(() -> player().D());
        // Reopening the same video resumes at the stored 4000 ms.
        assertEquals(4000, player().v());
    }

    @Test
    public void speedPanelChangesHowFastThePlayerRuns() {
        open(402, "Little Baker");
        activity.findViewById(R.id.tv_speed).performClick();
        RecyclerView speeds = (RecyclerView) popup().getContentView();
        // The speed popup is itself the list and offers five speeds.
        assertEquals(5, speeds.getAdapter().getItemCount());
        row(speeds, 4).performClick();
        long before = player().v();
        play(3000);
        // After the last speed is picked, 3000 ms of clock move the position by 6000, twice the
        // clock.
        assertEquals(before + 6000, player().v());
    }

    @Test
    public void morePanelCollectsSetsTheRatioAndSendsFeedback() {
        // Feedback tags are given as one comma-separated string, and the feedback form lists them.
        AppConfig.setVodFeedbackTags("no picture,stutters");
        open(103, "Paper Cranes");
        activity.findViewById(R.id.tv_more).performClick();
        View panel = popup().getContentView();
        panel.findViewById(R.id.tv_fill).performClick();
        // The fill option must set the player's resize mode to 3.
        assertEquals(3, player().getResizeMode());
        panel.findViewById(R.id.ll_collection).performClick();
        waitFor(() -> VideoCollectionDao.getInstance().isExist(103));

        panel.findViewById(R.id.ll_feedback).performClick();
        View form = popup().getContentView();
        RecyclerView tags = form.findViewById(R.id.rv_list);
        row(tags, 0).performClick();
        form.findViewById(R.id.tv_feedback_submit).performClick();
        // Submitting the form with its first tag selected leaves a record on the server.
        waitFor(() -> !ApiClient.provideRepository().getFeedBackRecord(blank(1)).blockingGet().getResult().isEmpty());
    }

    @Test
    public void skipPanelMakesEpisodesStartPastTheOpening() {
        open(203, "Summer Campus");
        activity.findViewById(R.id.tv_more).performClick();
        // The skip option opens a popup whose content view is the toggle itself.
        popup().getContentView().findViewById(R.id.ll_skip).performClick();
        View toggle = popup().getContentView();
        toggle.performClick();
        row(activity.findViewById(R.id.rv_tv_set), 1).performClick();
        // With the toggle on, episode 1 starts at 10,000 ms instead of 0; the second click below
        // flips the toggle back.
        assertEquals(10_000, player().v());
        toggle.performClick();
    }

    @Test
    public void introSheetShowsTheVideosCredits() {
        open(401, "Star Fox Scouts");
        activity.findViewById(R.id.tv_intro).performClick();
        View sheet = popup().getContentView();
        assertEquals("Star Fox Scouts", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        // The intro sheet repeats the title and lists the director among the credits.
        assertTrue(((TextView) sheet.findViewById(R.id.tv_director)).getText().toString().contains("R. Ito"));
    }

    @Test
    public void episodePopupsPickTheEpisodeToPlay() {
        open(403, "Robot School");
        activity.findViewById(R.id.tv_all_set).performClick();
        RecyclerView grid = popup().getContentView().findViewById(R.id.rv_list);
        // Row 5 of the all-episodes grid must move the mark in the episode strip to row 5.
        row(grid, 5).performClick();
        waitFor(() -> marked(activity.findViewById(R.id.rv_tv_set), 5));
        // The first screen is destroyed before the second open replaces the controller.
        controller.pause().stop().destroy();

        open(302, "Road Singers");
        activity.findViewById(R.id.tv_all_set).performClick();
        RecyclerView list = popup().getContentView().findViewById(R.id.rv_list);
        row(list, 1).performClick();
        waitFor(() -> marked(activity.findViewById(R.id.rv_variety_set), 1));
        // In fullscreen, the episode-number button opens a landscape list, and its row 2 moves the
        // variety mark to row 2.
        activity.findViewById(R.id.tv_fullscreen).performClick();
        activity.findViewById(R.id.tv_set_num).performClick();
        RecyclerView land = popup().getContentView().findViewById(R.id.rv_list);
        row(land, 2).performClick();
        waitFor(() -> marked(activity.findViewById(R.id.rv_variety_set), 2));
    }

    @Test
    public void relatedVideosAndTopicsOpenTheirScreens() {
        open(102, "Night Signal");
        RecyclerView guess = activity.findViewById(R.id.rv_recommend);
        RecyclerView topics = activity.findViewById(R.id.rv_special);
        row(guess, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The first recommended video opens another detail screen.
        assertEquals(VideoPlayDetailActivity.class.getName(), next.getComponent().getClassName());
        row(topics, 0).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialDetailNewActivity.class.getName(), topic.getComponent().getClassName());
        // The first topic opens the topic screen with 501 under the blank key.
        assertEquals(501, topic.getIntExtra("", 0));
    }

    @Test
    public void shareSendsAScreenshotWithTheVideosQrCode() {
        open(201, "The Lantern House");
        activity.findViewById(R.id.tv_share).performClick();
        ImageView qr = activity.findViewById(R.id.iv_qr);
        // Sharing first loads the QR image, then starts a chooser.
        waitFor(() -> qr.getDrawable() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent inside the chooser must carry "2" as its subject.
        assertEquals("2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aQrCodeThatCannotBeFetchedClosesItsLoadingPopup() throws Exception {
        open(201, "The Lantern House");
        Field qrcode = RecommandVideosEntity.class.getDeclaredField("vod_qrcode");
        qrcode.setAccessible(true);
        // Overwrites the loaded detail's vod_qrcode field through reflection.
        qrcode.set(VideoPlayDetailActivity.getVodDetail(activity), "");
        // Both the share button and the player's shot view must close the QR loading popup again.
        for (View button : new View[]{activity.findViewById(R.id.tv_share), player().getShotView()}) {
            button.performClick();
            idle();
            waitFor(() -> !VideoPlayDetailActivity.getQrPopup(activity).isShowing());
        }
    }

    @Test
    public void unreachableServerShowsTheErrorPageAndReloadRecovers() {
        String url = server.getBaseUrl();
        AppConfig.setApiUrl("http://127.0.0.1:1/");
        controller = Robolectric.buildActivity(VideoPlayDetailActivity.class, new Intent().putExtra("", 201)).setup();
        activity = controller.get();
        View error = activity.findViewById(R.id.ll_error);
        // The sleep lets the failing load run its course before the error page is awaited.
        sleep(3500);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        AppConfig.setApiUrl(url);
        activity.findViewById(R.id.tv_reload).performClick();
        TextView title = activity.findViewById(R.id.tv_name);
        waitFor(() -> "The Lantern House".contentEquals(title.getText()));
        // Reloading with the url restored loads the title and hides the error page.
        assertEquals(View.GONE, error.getVisibility());
    }
}
