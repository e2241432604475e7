/*
 * Checks the ranking tab: an outer pager of rank tabs, a category pager inside its first page, and
 * the lists those pages load from a content server started before each test. setUp hosts the
 * fragment and waits for the outer adapter before reaching into page 0 for the inner pager, so
 * every test starts from loaded tabs. The tests cover tab titles and list contents, category
 * buttons that switch the inner pager and its highlight, opening a video's detail, and
 * pull-to-refresh.
 */
package com.ys.resemble.ui.ranklist;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RankNumberNewFragmentTest {
    private ContentServer server;
    private FragmentActivity activity;
    private ViewPager tabPages;
    private ViewPager categoryPages;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        activity = host(new RankNumberNewFragment());
        tabPages = activity.findViewById(R.id.view_pager);
        waitFor(() -> tabPages.getAdapter() != null);
        // Both pagers share the view id view_pager, so the inner one is found by searching only
        // inside outer page 0.
        categoryPages = page(tabPages, 0).findViewById(R.id.view_pager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks until the list on that pager page has an adapter with at least one row, so callers
     * can read rows straight away.
     */
    private RecyclerView list(ViewPager pages, int position) {
        RecyclerView list = page(pages, position).findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void rankTabShowsTheCategoriesThenTheServersRankLists() {
        assertEquals(4, tabPages.getAdapter().getCount());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Top picks", tabs.getTabAt(1).getText().toString());
        assertEquals(3, list(categoryPages, 0).getAdapter().getItemCount());
        // Tab 3 is selected first so that its page is the one shown before its list is read.
        tabs.getTabAt(3).select();
        RecyclerView thrillers = list(tabPages, 3);
        assertEquals("Cold Case Unit", ((TextView) row(thrillers, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aCategoryButtonShowsItsRankList() {
        View movies = page(tabPages, 0).findViewById(R.id.rl_movie);
        movies.performClick();
        idle();
        assertEquals(1, categoryPages.getCurrentItem());
        // Only the chosen category's label carries a background; the TV label's background must be
        // null.
        assertNotNull(page(tabPages, 0).findViewById(R.id.tv_movie).getBackground());
        assertNull(page(tabPages, 0).findViewById(R.id.tv_tv).getBackground());
        // The movie list is the inner pager's page 1, matching the current item checked above.
        RecyclerView list = list(categoryPages, 1);
        assertEquals("Iron Harbor", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aRankedVideoOpensItsDetail() {
        tap(row(list(categoryPages, 0), 0));
        Intent intent = started(activity);
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(201, intent.getIntExtra("", 0));
    }

    @Test
    public void pullingARankListDownRefreshesIt() {
        RecyclerView list = list(categoryPages, 0);
        ViewGroup refresh = page(categoryPages, 0).findViewById(R.id.refresh_layout);
        // The pull and the first visibility check both run while this test holds the server's
        // lock; the wait for the header to hide comes only after the lock is released.
        synchronized (server) {
            pull(refresh, 300);
            assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        }
        waitFor(() -> refresh.getChildAt(0).getVisibility() == View.GONE);
        // After the refresh the list still holds three rows, not six, so refreshed data replaces
        // the old rows instead of adding to them.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
