/*
 * Tests the downloads screens and their view model against a local content server and the local
 * P2P service started through hls. Helpers store download rows in VideoDownloadDao, build
 * DownloadInfoEntry answers with Gson, and call the P2P service over HTTP on AppApplication.port.
 * After each step the service's list, the stored rows and the screens are compared. Each test that
 * starts the server stops it in finally, and tearDown clears local data after every test. The last
 * two tests call DownloadVideoViewModel.refreshDownloads directly with answers built by hand.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.entity.DownloadInfoEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pp.hls;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import app.codec.hexxor.ApiClient;
import app.common.core.event.HistoryEvent;
import app.common.core.util.DownloadService;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import contentserver.ContentServer;
import me.goldze.mvvmhabit.bus.RxBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @After
    public void tearDown() {
        MineFragmentTest.forgetLocalData();
    }

    /**
     * Stores an unfinished download with only a name and a stream id; for example "a1" becomes the
     * row named "video a1".
     */
    private static void stored(String streamid) {
        VideoDownloadEntity entity = new VideoDownloadEntity();
        entity.setName("video " + streamid);
        entity.setStreamid(streamid);
        VideoDownloadDao.getInstance().insertHistory(entity);
    }

    /**
     * For ("a2", 100, 4096) Gson parses {resource:'a2',download_percent:100,download_size:4096},
     * the shape of one entry in the service's answer.
     */
    private static DownloadInfoEntry download(String resource, int percent, long size) {
        return new Gson().fromJson("{resource:'" + resource + "',download_percent:" + percent + ",download_size:" + size + "}",
                DownloadInfoEntry.class);
    }

    // a call on the local P2P service, as the app makes it
    private static String hlsGet(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + AppApplication.port + "/" + AppApplication.port + path).build()).execute().body().string();
    }

    // the local P2P service as the app starts it, with no download left by another test
    private static void startP2pService(ContentServer server) throws Exception {
        // Files are kept under the app's files directory in "downloads"; the port that start
        // returns is stored where hlsGet reads it.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
        AppApplication.port = new hls().start("", "", "", dir.getPath(), dir.getPath(), server.getBaseUrl());
        // The empty path answers the service's current downloads as a JSON array of
        // DownloadInfoEntry, and each one is requested by its resource path.
        for (DownloadInfoEntry left : new Gson().fromJson(hlsGet(""), DownloadInfoEntry[].class)) {
            hlsGet(left.getResource());
        }
    }

    // an episode's download started on the local P2P service as the detail screen starts one, and stored as it stores it
    private static String startDownload(int video, String name, int episode) throws Exception {
        VideoDownloadEntity entity = new VideoDownloadEntity();
        entity.setId(video);
        entity.setName(name);
        entity.setCollection(episode);
        // Requesting the episode's m3u8 answers a DownloadInfoEntry; its resource becomes the
        // stored stream id, which ties the DAO row to the service's download.
        entity.setStreamid(new Gson().fromJson(hlsGet("p2p/" + video + "/" + episode + ".m3u8"), DownloadInfoEntry.class).getResource());
        VideoDownloadDao.getInstance().insertHistory(entity);
        return entity.getStreamid();
    }

    @Test
    public void downloadsPageFollowsTheLocalServiceAndDeletesThroughIt() throws Exception {
        ContentServer server = startServer();
        try {
            startP2pService(server);
            String finished = startDownload(101, "River Road", 1);
            String stuck = startDownload(101, "River Road", 9);

            FragmentActivity tab = host(new MineFragment());
            tab.findViewById(R.id.download).performClick();
            idle();
            DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, started(tab)).setup().get();
            RecyclerView list = downloads.findViewById(R.id.recycler_view);
            // The page lists only downloads in progress: one row, while the first stored row,
            // episode 1, is already marked complete.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            assertEquals(1, VideoDownloadDao.getInstance().queryHistory().get(0).getComplete());
            assertTrue(((TextView) downloads.findViewById(R.id.cache_size)).getText().length() > 0);

            // The delete button asks for confirmation in a dialog; confirming removes the listed
            // download from the DAO and from the service's list, leaving the finished episode.
            row(list, 0).findViewById(R.id.delete).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            waitFor(() -> VideoDownloadDao.getInstance().queryHistory().size() == 1);
            assertEquals(finished, VideoDownloadDao.getInstance().queryHistory().get(0).getStreamid());
            assertFalse(hlsGet("").contains(stuck));
        } finally {
            server.stop();
        }
    }

    @Test
    public void finishedDownloadsPlayFromTheirFilesOnTheDetailScreen() throws Exception {
        ContentServer server = startServer();
        List<ActivityController<VideoPlayDetailActivity>> players = new ArrayList<>();
        try {
            startP2pService(server);
            String movie = startDownload(101, "River Road", 1);
            startDownload(202, "Cold Case Unit", 2);
            startDownload(202, "Cold Case Unit", 4);

            DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, fromMineTab(R.id.download)).setup().get();
            downloads.findViewById(R.id.right_tab).performClick();
            RecyclerView finished = downloads.findViewById(R.id.complete_list);
            // right_tab shows the finished list; three finished downloads appear as two rows, with
            // the two episodes of video 202 sharing row 1.
            waitFor(() -> finished.isShown() && finished.getAdapter().getItemCount() == 2);
            assertFalse(downloads.findViewById(R.id.empty_view).isShown());
            assertEquals("Cold Case Unit", ((TextView) row(finished, 1).findViewById(R.id.name)).getText().toString());

            // 30 s: the downloaded playlist, served by the P2P service (the movie's own address is a 60 s file)
            row(finished, 0).performClick();
            // started returns the intent the row click launched; each controller is kept so
            // finally can destroy the detail screens.
            players.add(Robolectric.buildActivity(VideoPlayDetailActivity.class, started(downloads)).setup());
            VideoPlayerView player = players.get(0).get().findViewById(R.id.video_player);
            waitFor(() -> player.getDuration() == 30_000);

            row(finished, 1).performClick();
            players.add(Robolectric.buildActivity(VideoPlayDetailActivity.class, started(downloads)).setup());
            VideoPlayDetailActivity series = players.get(1).get();
            RecyclerView episodes = series.findViewById(R.id.rv_tv_set);
            // The series screen lists its two downloaded episodes; tv_all_set opens a popup whose
            // rv_list row 1 is episode "4", and choosing it marks row 1 of the episodes as
            // playing, titled "Ep 4".
            waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 2);
            series.findViewById(R.id.tv_all_set).performClick();
            idle();
            RecyclerView choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
            assertEquals("4", ((TextView) row(choice, 1).findViewById(R.id.tv_name)).getText().toString());
            row(choice, 1).performClick();
            waitFor(() -> row(episodes, 1).findViewById(R.id.iv_is_play).isShown());
            assertEquals("Ep 4", ((TextView) row(episodes, 1).findViewById(R.id.tv_title)).getText().toString());

            // Deleting the movie's row removes it from the finished list and from the service,
            // while the DAO keeps the two series rows.
            row(finished, 0).findViewById(R.id.delete).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            waitFor(() -> finished.getAdapter().getItemCount() == 1);
            assertFalse(hlsGet("").contains(movie));
            assertEquals(2, VideoDownloadDao.getInstance().queryHistory().size());
        } finally {
            for (ActivityController<VideoPlayDetailActivity> controller : players) {
                controller.pause().stop().destroy();
            }
            server.stop();
        }
    }

    @Test
    public void aDownloadInProgressIsNoFinishedVideo() throws Exception {
        ContentServer server = startServer();
        try {
            // A stored row the service never reports stays unfinished, so the finished tab shows
            // its empty view instead of the list.
            stored("a1");
            DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, fromMineTab(R.id.download)).setup().get();
            downloads.findViewById(R.id.right_tab).performClick();
            idle();
            assertTrue(downloads.findViewById(R.id.empty_view).isShown());
            assertFalse(downloads.findViewById(R.id.complete_list).isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * The view model is built without a screen: it gets the app's repository, a DownloadService
     * whose callback does nothing, and a new DownloadVideoActivity, so tests can feed
     * refreshDownloads themselves.
     */
    private static DownloadVideoViewModel page() {
        return new DownloadVideoViewModel(RuntimeEnvironment.getApplication(), ApiClient.provideRepository(),
                new DownloadService(downloads -> { }), new DownloadVideoActivity());
    }

    @Test
    public void firstAnswerListsDownloadsInProgressAndStoresTheFinishedOnes() {
        stored("a1");
        stored("a2");
        DownloadVideoViewModel page = page();
        // The list is shown before any answer arrives.
        assertTrue(page.showList.get());
        List<HistoryEvent> events = new ArrayList<>();
        RxBus.getDefault().toObservable(HistoryEvent.class).subscribe(events::add);

        List<DownloadInfoEntry> answer = new ArrayList<>();
        answer.add(download("a1", 40, 0));
        answer.add(download("a2", 100, 4096));
        // a1 at 40 % stays an item with progress 40, and a2 at 100 % leaves the items while its
        // stored row, the second one inserted, becomes complete with size 4096; a HistoryEvent is
        // posted on RxBus.
        page.refreshDownloads(answer, null);

        assertEquals(1, page.items.size());
        assertEquals("video a1", page.items.get(0).name.get());
        assertEquals(40, (int) page.items.get(0).progress.get());
        VideoDownloadEntity done = VideoDownloadDao.getInstance().queryHistory().get(1);
        assertEquals(1, done.getComplete());
        assertEquals(4096, done.getSize());
        assertFalse(events.isEmpty());

        // a3 has no stored row, so adding it to the answer still leaves one item.
        answer.add(download("a3", 10, 0));
        page.refreshDownloads(answer, null);
        assertEquals(1, page.items.size());
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyPageAndForgetsTheStoredDownloads() {
        stored("a1");
        DownloadVideoViewModel page = page();
        // An empty answer switches to the empty view, hides the list, sets downloadService to null
        // and removes every stored row.
        page.refreshDownloads(new ArrayList<>(), null);
        assertTrue(page.showEmptyView.get());
        assertFalse(page.showList.get());
        assertNull(page.downloadService);
        assertTrue(VideoDownloadDao.getInstance().queryHistory().isEmpty());
    }
}
