/*
 * Hosts the rank list fragment for a category id, with a content server started per test, and
 * checks what the list shows once loading finishes. Category 4 must fill the recycler with three
 * rows, each bound with the multiple-first row layout and numbered 1 to 3 by position. Category 9
 * has no videos, so the list stays empty and shows its end marker, while the empty view stays
 * gone.
 */
package com.ys.resemble.ui.ranklist;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.ItemRankContentMultipleFirstBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RankContentListFragmentTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void everyRankedVideoGetsTheItemTypeTheListGivesItAndItsPlace() {
        FragmentActivity activity = host(RankContentListFragment.newInstance(4));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Loading is asynchronous, so rows are read only after the adapter reports all three.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(DataBindingUtil.getBinding(row(list, i)) instanceof ItemRankContentMultipleFirstBinding);
            // The rank text is the position plus one, so row 0 shows "1" and row 2 shows "3".
            assertEquals(String.valueOf(i + 1), ((TextView) row(list, i).findViewById(R.id.tv_rank)).getText().toString());
        }
    }

    @Test
    public void aCategoryWithoutVideosShowsTheEndOfItsList() {
        FragmentActivity activity = host(RankContentListFragment.newInstance(9));
        View end = activity.findViewById(R.id.tv_no_more);
        waitFor(() -> end.getVisibility() == View.VISIBLE);
        // An empty result counts as the end of the list rather than an empty state, so tv_empty
        // must stay gone while tv_no_more shows.
        assertEquals(0, activity.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
