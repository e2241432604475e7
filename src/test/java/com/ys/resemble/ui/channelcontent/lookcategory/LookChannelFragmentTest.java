/*
 * Robolectric tests of the first page of CategoryFragment, which holds a channel row, a filter
 * (category) row and a paged video list. setUp hosts the fragment and waits until 4 filters and 12
 * videos have loaded, so every test starts from a loaded page. The tests cover switching channel,
 * opening a video, filter taps made while a load is in flight, and paging to the end followed by a
 * refresh. The shared views are looked up once in setUp and used by all tests.
 */
package com.ys.resemble.ui.channelcontent.lookcategory;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.CategoryFragment;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LookChannelFragmentTest {
    private ContentServer server;
    private FragmentActivity activity;
    private View page;
    private RecyclerView channels;
    private RecyclerView categories;
    private RecyclerView videos;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        activity = host(new CategoryFragment());
        page = page(activity.<ViewPager>findViewById(R.id.view_pager), 0);
        channels = page.findViewById(R.id.rv_channel);
        categories = page.findViewById(R.id.rv_category);
        videos = page.findViewById(R.id.recycler_view);
        waitFor(() -> categories.getAdapter().getItemCount() == 4 && videos.getAdapter().getItemCount() == 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingAChannelShowsItsFilterRowAndReloadsTheVideos() {
        // Choosing the second channel moves the selection and swaps the filter row, whose first
        // entry becomes "crime". The videos then reload to 12.
        tap(row(channels, 1));
        assertTrue(row(channels, 1).isSelected());
        assertFalse(row(channels, 0).isSelected());
        assertEquals("crime", ((TextView) row(categories, 0)).getText().toString());
        waitFor(() -> videos.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aVideoOpensItsDetail() {
        View video = row(videos, 0);
        // The first video is "Star Fox Scouts", video 401 in the server's data.
        assertEquals("Star Fox Scouts", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
        tap(video);
        Intent intent = started(activity);
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(401, intent.getIntExtra("", 0));
    }

    @Test
    public void aFilterChosenWhileTheVideosLoadWaitsForThem() {
        // The block holds the server's monitor. Inside it the list stays at 0 items, so the first
        // filter tap has cleared the old videos and its reload has not finished. A second filter
        // tap during that load is not taken: row 2 stays unselected.
        synchronized (server) {
            tap(row(categories, 1));
            assertTrue(row(categories, 1).isSelected());
            assertEquals(0, videos.getAdapter().getItemCount());
            tap(row(categories, 2));
            assertFalse(row(categories, 2).isSelected());
        }
        // Once the block ends the load completes with 12 videos. Only then does tapping row 2
        // select it and deselect row 1.
        waitFor(() -> videos.getAdapter().getItemCount() == 12);
        tap(row(categories, 2));
        assertTrue(row(categories, 2).isSelected());
        assertFalse(row(categories, 1).isSelected());
    }

    @Test
    public void loadingPastTheLastPageEndsTheListAndRefreshStartsItAgain() {
        ViewGroup refresh = page.findViewById(R.id.refresh_layout);
        TextView footer = (TextView) refresh.getChildAt(2);
        // Scroll to the last of the 12 rows, index 11, so that pulling up reaches the load-more
        // end of the list.
        videos.scrollToPosition(11);
        idle();
        // A negative distance pulls up and asks for the next page. The server has none beyond the
        // first 12, so the footer reads "No more data" and the count stays 12.
        pull(refresh, -300);
        waitFor(() -> "No more data".contentEquals(footer.getText()));
        assertEquals(12, videos.getAdapter().getItemCount());
        videos.scrollToPosition(0);
        idle();
        // A positive pull from the top refreshes. The wait ends once both the footer and the first
        // child, the header, are hidden, and the list is back to the same 12 items.
        pull(refresh, 300);
        waitFor(() -> footer.getVisibility() == View.GONE && refresh.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(12, videos.getAdapter().getItemCount());
    }
}
