package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.entity.DownloadInfoEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.codec.hexxor.ApiClient;
import app.common.core.event.HistoryEvent;
import app.common.core.util.DownloadService;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private static void stored(String streamid) {
        VideoDownloadEntity entity = new VideoDownloadEntity();
        entity.setName("video " + streamid);
        entity.setStreamid(streamid);
        VideoDownloadDao.getInstance().insertHistory(entity);
    }

    private static DownloadInfoEntry download(String resource, int percent, long size) {
        return new Gson().fromJson("{resource:'" + resource + "',download_percent:" + percent + ",download_size:" + size + "}",
                DownloadInfoEntry.class);
    }

    private static DownloadVideoViewModel page() {
        return new DownloadVideoViewModel(RuntimeEnvironment.getApplication(), ApiClient.provideRepository(),
                new DownloadService(downloads -> { }), new DownloadVideoActivity());
    }

    @Test
    public void firstAnswerListsDownloadsInProgressAndStoresTheFinishedOnes() {
        stored("s1");
        stored("s2");
        DownloadVideoViewModel page = page();
        assertTrue(page.showList.get());
        List<HistoryEvent> events = new ArrayList<>();
        RxBus.getDefault().toObservable(HistoryEvent.class).subscribe(events::add);

        List<DownloadInfoEntry> answer = new ArrayList<>();
        answer.add(download("s1", 40, 0));
        answer.add(download("s2", 100, 4096));
        page.refreshDownloads(answer, null);

        assertEquals(1, page.items.size());
        assertEquals("video s1", page.items.get(0).name.get());
        assertEquals(40, (int) page.items.get(0).progress.get());
        VideoDownloadEntity done = VideoDownloadDao.getInstance().queryHistory().get(1);
        assertEquals(1, done.getComplete());
        assertEquals(4096, done.getSize());
        assertFalse(events.isEmpty());

        answer.add(download("s3", 10, 0));
        page.refreshDownloads(answer, null);
        assertEquals(1, page.items.size());
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyPageAndForgetsTheStoredDownloads() {
        stored("s1");
        DownloadVideoViewModel page = page();
        page.refreshDownloads(new ArrayList<>(), null);
        assertTrue(page.showEmptyView.get());
        assertFalse(page.showList.get());
        assertNull(page.downloadService);
        assertTrue(VideoDownloadDao.getInstance().queryHistory().isEmpty());
    }
}
