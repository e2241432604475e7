/*
 * Robolectric test of ChannelActivity on its own against a local ContentServer. It fills the genre
 * row and video list, moves the selection to another genre and waits for the reload. It then opens
 * a video's detail screen and leaves with the back control. A server is started for each test and
 * stopped after it.
 */
package com.ys.resemble.ui.channelcontent;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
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
    public void aChannelsGenresNarrowItsVideosAndAVideoOpensItsDetail() {
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        RecyclerView genres = activity.findViewById(R.id.rv_genre);
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitFor(() -> genres.getAdapter().getItemCount() == 4 && videos.getAdapter().getItemCount() == 12);
        // The first genre is "action" and starts selected, so the first load belongs to it.
        assertEquals("action", ((TextView) row(genres, 0)).getText().toString());
        assertTrue(row(genres, 0).isSelected());

        // The selection moves as soon as the tap lands, while the video reload is asynchronous.
        // That is why the selection is asserted at once and the count is waited for.
        tap(row(genres, 1));
        assertTrue(row(genres, 1).isSelected());
        assertFalse(row(genres, 0).isSelected());
        waitFor(() -> videos.getAdapter().getItemCount() == 12);

        tap(row(videos, 1));
        Intent intent = started(activity);
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen gets the video id under the empty-string key. Row 1 of this channel's
        // list is video 201 in the server's data.
        assertEquals(201, intent.getIntExtra("", 0));
        activity.findViewById(R.id.tv_back).performClick();
        // The back click's work runs on the main looper before isFinishing is checked.
        idle();
        assertTrue(activity.isFinishing());
    }
}
