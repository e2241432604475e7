/*
 * Exercises the local DAOs under the base application: watch history, video and topic collections,
 * download rows and ad counters. Every DAO is a singleton reached through getInstance, and each
 * test works on its own ids. The history test always ends by clearing its table, and the download
 * test by deleting its row.
 */
package com.ys.resemble.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ys.resemble.entity.table.SpecialCollectionEntry;
import com.ys.resemble.entity.table.VideoCollectionEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocalStoreTest {

    /**
     * Every history row built here has the same 90 000 ms duration, so tests vary only the id, the
     * name and the resume position.
     */
    private static VideoLookHistoryEntry watched(int id, String name, long position) {
        VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
        entry.setId(id);
        entry.setName(name);
        entry.setContentPosition(position);
        entry.setDuration(90_000);
        return entry;
    }

    @Test
    public void historyKeepsOneRowPerVideoLastWatchedFirst() {
        VideoLookHistoryDao dao = VideoLookHistoryDao.getInstance();
        dao.insertHistory(watched(1, "a", 1000));
        dao.insertHistory(watched(2, "b", 2000));
        // Inserting id 1 a second time replaces its row instead of adding a third. The query
        // returns two rows, with id 1 on top carrying the newer position 5000.
        dao.insertHistory(watched(1, "a", 5000));

        List<VideoLookHistoryEntry> history = dao.queryHistory();
        assertEquals(2, history.size());
        assertEquals(1, history.get(0).getId());
        assertEquals(5000, history.get(0).getContentPosition());

        // Removing the top row leaves video 2 as the most recent. clearHistory then empties the
        // table.
        dao.deleteHistory(history.get(0));
        assertEquals(2, dao.queryHistory().get(0).getId());
        dao.clearHistory();
        assertTrue(dao.queryHistory().isEmpty());
    }

    @Test
    public void collectionsAnswerWhetherAnIdIsCollected() {
        VideoCollectionEntry video = new VideoCollectionEntry();
        video.setId(201);
        video.setType_pid(2);
        VideoCollectionDao.getInstance().insert(video);
        // isExist is checked both for the stored id 201 and for 202, which was never inserted.
        // delete takes the bare id, not the entry.
        assertTrue(VideoCollectionDao.getInstance().isExist(201));
        assertFalse(VideoCollectionDao.getInstance().isExist(202));
        VideoCollectionDao.getInstance().delete(201);
        assertFalse(VideoCollectionDao.getInstance().isExist(201));

        SpecialCollectionEntry topic = new SpecialCollectionEntry();
        topic.setId(501);
        SpecialCollectionDao.getInstance().insert(topic);
        assertTrue(SpecialCollectionDao.getInstance().isExist(501));
        // Topics are removed through deleteById, and the existence check afterwards works the same
        // way as for videos.
        SpecialCollectionDao.getInstance().deleteById(501);
        assertFalse(SpecialCollectionDao.getInstance().isExist(501));
    }

    @Test
    public void downloadRowIsFoundUpdatedAndDeletedByItsStreamId() {
        VideoDownloadEntity entity = new VideoDownloadEntity();
        entity.setId(202);
        entity.setName("Cold Case Unit");
        entity.setLastName("Ep 3");
        entity.setCollection(3);
        entity.setUrl("http://127.0.0.1/media/202/3.m3u8");
        entity.setStreamid("s-3");
        VideoDownloadDao.getInstance().insertHistory(entity);

        // updateHistory finds the row by its stream id. complete becomes 1 and size becomes 4096,
        // while the id, episode number and episode name written at insert stay as they were.
        VideoDownloadDao.getInstance().updateHistory(1, "s-3", 4096L);
        VideoDownloadEntity row = VideoDownloadDao.getInstance().queryHistory().get(0);
        assertEquals(202, row.getId());
        assertEquals(3, row.getCollection());
        assertEquals("Ep 3", row.getLastName());
        assertEquals(1, row.getComplete());
        assertEquals(4096L, row.getSize());

        // Deleting also goes through the stream id, and the table is left empty.
        VideoDownloadDao.getInstance().deleteHistory("s-3");
        assertTrue(VideoDownloadDao.getInstance().queryHistory().isEmpty());
    }

    @Test
    public void adCountersStartAtZeroAndKeepWhatWasWritten() {
        AdNumShowDao dao = AdNumShowDao.getInstance();
        // A counter that was never written reads as 0.
        assertEquals(0, dao.getNum(24));
        dao.updateDownloadIndex(2);
        // Each call reads counter 28 and writes it back plus one, so two calls take it from 0 to 1
        // to 2. updateDownloadIndex(2) shows up as counter 24, and counter 26 stays at 0.
        dao.updateSplashThirdNum(dao.getNum(28) + 1);
        dao.updateSplashThirdNum(dao.getNum(28) + 1);
        assertEquals(2, dao.getNum(24));
        assertEquals(2, dao.getNum(28));
        assertEquals(0, dao.getNum(26));
    }
}
