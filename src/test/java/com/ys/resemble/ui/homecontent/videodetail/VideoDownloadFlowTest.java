/*
 * Drives the detail screen's download sheet end to end: a content server from AdTests and the P2P
 * service started on the app's external files folder serve the episodes. Each test sets the free
 * download count and, for some, the ad setup and ad counters. It then opens the sheet for a video
 * with openSheet, taps rows and waits through waitForDownloads until the download history reaches
 * a count. Deletion goes through the progress dialog in confirmCancel. tearDown stops the server
 * and resets the ad info and the history, so each test starts with no downloads.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pp.hls;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.ui.mine.DownloadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.provider.AdTests;
import app.codec.hexxor.ApiClient;
import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/** The download sheets of the detail screen, with the P2P service and the content server behind them. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadFlowTest {
    /**
     * The content server started in setUp and stopped in tearDown.
     */
    private ContentServer server;
    /**
     * Controller of the detail screen openSheet opened last; openSheet and tearDown both destroy
     * it.
     */
    private ActivityController<VideoPlayDetailActivity> controller;
    private VideoPlayDetailActivity activity;
    /**
     * The app's external files folder; the tests count the downloaded files in it.
     */
    private File folder;

    @Before
    public void setUp() throws Exception {
        server = AdTests.startServer();
        folder = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        // Starts the P2P service with the folder's parent, the folder itself and the content
        // server's base url, and stores the value start returns in AppApplication.port.
        AppApplication.port = new hls().start("", "", "", folder.getParent(), folder.getAbsolutePath(), server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Destroys the last screen opened; every test opens at least one sheet, so controller is
        // set here.
        controller.pause().stop().destroy();
        server.stop();
        AppApplication.adInfoEntry = new AdInfoEntry();
        // The download history lives in the app's database, so it is emptied here or the next test
        // would see these records.
        VideoDownloadDao.getInstance().clearHistory();
    }

    /** Opens the video and its download sheet; the sheet's list. */
    private RecyclerView openSheet(int videoId, String name) {
        // Tests open several sheets in turn; the previous screen is torn down first, so only one
        // detail screen stays alive.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(VideoPlayDetailActivity.class, new Intent().putExtra("", videoId)).setup();
        activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_name);
        // The title matching the name shows that the detail has loaded, and only then is the
        // download button tapped.
        waitFor(() -> name.contentEquals(title.getText()));
        activity.findViewById(R.id.tv_download).performClick();
        idle();
        // The sheet is the latest popup window shown, and its rv_list holds one row per episode or
        // part.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
    }

    /** Confirms the cancel in the progress dialog that a tap on a row being downloaded opens. */
    private static void confirmCancel() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private static List<VideoDownloadEntity> downloads() {
        return VideoDownloadDao.getInstance().queryHistory();
    }

    @Test
    public void aTappedEpisodeIsDownloadedAndCanBeDeletedAgain() {
        // One free download lets the first tap start a download with no ad.
        AppConfig.setFreeDownloadCount(1);
        RecyclerView rows = openSheet(101, "River Road");
        tap(row(rows, 0));
        waitForDownloads(1);
        assertEquals(101, downloads().get(0).getId());
        // The finished download leaves exactly one file in the folder; cancelling it below removes
        // both the record and the file.
        assertEquals(1, folder.listFiles().length);

        // Tapping a row that is already downloaded opens the progress dialog instead of starting a
        // new download.
        tap(row(rows, 0));
        confirmCancel();
        waitFor(() -> downloads().isEmpty());
        assertEquals(0, folder.listFiles().length);
    }

    @Test
    public void aFilmsPartsKeepTheirOwnDownloadStateAndStream() {
        AppConfig.setFreeDownloadCount(2);
        RecyclerView rows = openSheet(104, "Iron Harbor");
        tap(row(rows, 0));
        waitForDownloads(1);
        tap(row(rows, 1));
        waitForDownloads(2);
        // Calls updateHistory on the second part's record, found by its stream id, before the
        // sheet is opened again.
        VideoDownloadDao.getInstance().updateHistory(1, downloads().get(1).getStreamid(), 1);

        rows = openSheet(104, "Iron Harbor");
        // The reopened sheet marks the first part, which was downloaded earlier.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_is_play).getVisibility());
        tap(row(rows, 0));
        confirmCancel();
        waitFor(() -> downloads().size() == 1);
        // Only the second part's record is left: row 1 of the sheet corresponds to collection 2.
        assertEquals(2, downloads().get(0).getCollection());
    }

    @Test
    public void anEpisodeJustDownloadedInTheSeriesAndVarietySheetsCanBeCancelledThere() {
        AppConfig.setFreeDownloadCount(2);
        String[] names = {"Cold Case Unit", "Kitchen Battle"};
        int[] videoIds = {202, 301};
        // For a series (202) and a variety show (301), row 1 is downloaded and then cancelled in
        // that same sheet.
        for (int i = 0; i < videoIds.length; i++) {
            RecyclerView rows = openSheet(videoIds[i], names[i]);
            tap(row(rows, 1));
            waitForDownloads(1);
            tap(row(rows, 1));
            confirmCancel();
            waitFor(() -> downloads().isEmpty());
        }
    }

    @Test
    public void refusedStatisticsStartNoDownload() {
        Map<String, Object> map = new HashMap<>();
        map.put("", 1);
        for (int i = 0; i < 5; i++) {
            // The statistics endpoint is called five times with the blank key set to 1 before the
            // sheet opens; the test expects the check that follows to refuse the download.
            ApiClient.getService().getDownloadStatisInfo(map).blockingGet();
        }
        AppConfig.setFreeDownloadCount(1);
        RecyclerView rows = openSheet(202, "Cold Case Unit");
        tap(row(rows, 1));
        // Five rounds of sleepAndIdle, about half a second of sleep, give the refused request time
        // to settle.
        for (int i = 0; i < 5; i++) {
            sleepAndIdle();
        }
        assertTrue(downloads().isEmpty());
        // A refused download leaves no record and no playing mark on the row.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.iv_is_play).getVisibility());
    }

    @Test
    public void freeDownloadsGoFirstThenEachDownloadWaitsForItsAd() {
        // Sets one ad at position 5, with num 3 and ad_source_id 2, as the only ad the downloads
        // can use.
        AppApplication.adInfoEntry = new Gson().fromJson("{ad_position_5:[{ad_id:1,ad_type:5,ad_source_id:2,sdk_ad_id:'r1',num:3,new_user_has_ad:1}]}", AdInfoEntry.class);
        AppConfig.setFreeDownloadCount(1);
        RecyclerView rows = openSheet(301, "Kitchen Battle");
        tap(row(rows, 0));
        waitForDownloads(1);
        // The free download is used up: the count drops from 1 to 0.
        assertEquals(0, AppConfig.getFreeDownloadCount());

        // With no free downloads left, row 2 waits for its ad; the clock is advanced and the ad
        // tapped before the download appears.
        tap(row(rows, 2));
        AdTests.idle(3000);
        AdTests.tapAd(activity);
        waitForDownloads(2);
        // Row 2 gives collection 3, and the ad counter stored under 10 has risen from 0 to 1.
        assertEquals(3, downloads().get(1).getCollection());
        assertEquals(1, AdNumShowDao.getInstance().getNum(10));
    }

    @Test
    public void whenEveryAdHasReachedItsCapEachSheetDownloadsWithoutOne() {
        // Two ads with num values 2 and 1, matched by the counts set under 9 and 10. With no free
        // downloads left, each of the three sheets must still download without any ad tap.
        AppApplication.adInfoEntry = new Gson().fromJson("{ad_position_5:[{ad_id:1,ad_type:5,ad_source_id:1,sdk_ad_id:'i1',num:2},{ad_id:2,ad_type:5,ad_source_id:2,sdk_ad_id:'r1',num:1}]}", AdInfoEntry.class);
        AdNumShowDao.getInstance().setNum(9, 2);
        AdNumShowDao.getInstance().setNum(10, 1);
        AppConfig.setFreeDownloadCount(0);
        String[] names = {"River Road", "Cold Case Unit", "Kitchen Battle"};
        int[] videoIds = {101, 202, 301};
        for (int i = 0; i < videoIds.length; i++) {
            tap(row(openSheet(videoIds[i], names[i]), 0));
            // The history keeps growing across the sheets, so the expected count is 1, 2 and then
            // 3.
            waitForDownloads(i + 1);
        }
    }

    @Test
    public void theSheetOpensTheDownloadsScreen() {
        openSheet(203, "Summer Campus");
        // The sheet's open-cache row must start the downloads screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_open_cache).performClick();
        idle();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The P2P service answers a download once it has fetched the file: give it the time. */
    private static void waitForDownloads(int count) {
        // At most 300 rounds of sleepAndIdle, each with ten 10 ms sleeps, give about 30 s of
        // sleep. The loop stops as soon as the count matches, and the assert then reports the
        // actual size if the count was never reached.
        for (int i = 0; i < 300 && downloads().size() != count; i++) {
            sleepAndIdle();
        }
        assertEquals(count, downloads().size());
    }

    private static void sleepAndIdle() {
        for (int i = 0; i < 10; i++) {
            // Idling before each sleep runs the main-thread work that is due, so answers from the
            // P2P service reach the history.
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }
}
