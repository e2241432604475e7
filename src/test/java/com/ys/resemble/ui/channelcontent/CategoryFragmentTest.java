package com.ys.resemble.ui.channelcontent;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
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
    public void channelTabShowsTheChannelsAndTheirVideos() {
        FragmentActivity activity = host(new CategoryFragment());
        RecyclerView channels = activity.findViewById(R.id.rv_channel);
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 4);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 12);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
