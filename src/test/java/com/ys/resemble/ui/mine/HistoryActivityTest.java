/*
 * Checks the watch history screen opened from the Mine tab, using entries inserted directly into
 * the local database. openFromTheMineTab stores one half-watched entry per given id, follows the
 * tab's history row and builds HistoryActivity from the started intent. tearDown empties the local
 * tables through MineFragmentTest.forgetLocalData, because stored rows would otherwise carry into
 * the next test. The tests cover opening a video from a row and deleting selected rows in edit
 * mode.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @After
    public void tearDown() {
        MineFragmentTest.forgetLocalData();
    }

    private static HistoryActivity openFromTheMineTab(int... ids) {
        for (int id : ids) {
            VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
            entry.setId(id);
            entry.setName("video " + id);
            // 30,000 of 60,000 milliseconds gives every entry a position halfway through its
            // video.
            entry.setContentPosition(30_000);
            entry.setDuration(60_000);
            VideoLookHistoryDao.getInstance().insertHistory(entry);
        }
        FragmentActivity tab = host(new MineFragment());
        tab.findViewById(R.id.history).performClick();
        idle();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started(tab)).setup().get();
        idle();
        return history;
    }

    @Test
    public void historyListsWatchedVideosAndOpensOne() {
        HistoryActivity history = openFromTheMineTab(101, 202);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Two seeded ids give exactly two rows, so nothing from an earlier test remains.
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 opens id 202, the last one inserted, so the list shows the newest entry first, and
        // the detail screen is started with request code 1.
        row(list, 0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(VideoPlayDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(202, open.intent.getIntExtra("", 0));
        assertEquals(1, open.requestCode);
    }

    @Test
    public void selectedVideosAreDeletedAndAnEmptyListLeavesEditMode() {
        HistoryActivity history = openFromTheMineTab(101, 202, 303);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        View edit = history.findViewById(R.id.right_text);
        edit.performClick();
        idle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.edit_bar).getVisibility());

        // With 101, 202 and 303 listed newest first, rows 0 and 2 are 303 and 101, so deleting
        // them leaves only 202 in the table and in the adapter.
        row(list, 0).performClick();
        row(list, 2).performClick();
        history.findViewById(R.id.delete).performClick();
        idle();
        List<VideoLookHistoryEntry> left = VideoLookHistoryDao.getInstance().queryHistory();
        assertEquals(1, left.size());
        assertEquals(202, left.get(0).getId());
        assertEquals(1, list.getAdapter().getItemCount());

        // Select all followed by delete empties the table, and with no rows left both the edit bar
        // and the edit toggle are hidden.
        history.findViewById(R.id.select_all).performClick();
        history.findViewById(R.id.delete).performClick();
        idle();
        assertTrue(VideoLookHistoryDao.getInstance().queryHistory().isEmpty());
        assertEquals(View.GONE, history.findViewById(R.id.edit_bar).getVisibility());
        assertEquals(View.GONE, edit.getVisibility());
    }
}
