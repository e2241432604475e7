package com.ys.resemble.ui.ranklist;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RankNumberNewFragmentTest {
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
    public void rankTabShowsTheCategoriesThenTheServersRankLists() {
        FragmentActivity activity = host(new RankNumberNewFragment());
        ViewPager pages = activity.findViewById(R.id.view_pager);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(4, pages.getAdapter().getCount());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Top picks", tabs.getTabAt(1).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }
}
