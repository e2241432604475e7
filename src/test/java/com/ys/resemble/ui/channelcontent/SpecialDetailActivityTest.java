/*
 * Robolectric tests of SpecialDetailActivity. One opens special 502, checks its title and four
 * videos, opens a video and goes back. The other opens a special while the server is down, waits
 * for the error view, restarts the server on the same port and taps retry until the title arrives.
 * open() builds the launching intent and runs the full lifecycle for each test.
 */
package com.ys.resemble.ui.channelcontent;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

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
public class SpecialDetailActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SpecialDetailActivity open(int specialId) {
        // The special id travels under the empty-string key. setup() takes the activity through
        // create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialDetailActivity.class).putExtra("", specialId);
        return Robolectric.buildActivity(SpecialDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aSpecialsVideosOpenTheirDetail() {
        SpecialDetailActivity activity = open(502);
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 4);
        assertEquals("Quiet evenings", activity.<TextView>findViewById(R.id.tv_title).getText().toString());

        tap(row(videos, 0));
        Intent intent = started(activity);
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 of special 502's list is video 101, passed on under the same empty key.
        assertEquals(101, intent.getIntExtra("", 0));
        activity.findViewById(R.id.tv_back).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSpecialThatFailedToLoadLoadsAgainOnRetry() throws Exception {
        // The port is read before stopping, so the restarted server answers at the address the
        // activity already uses.
        int port = java.net.URI.create(server.getBaseUrl()).getPort();
        server.stop();
        // Opened with nothing listening, so the load fails and the test can wait for the error
        // view to become visible.
        SpecialDetailActivity activity = open(503);
        View retry = activity.findViewById(R.id.tv_error);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // The server restarts only after the error is showing. The title can then only come from
        // the request that the retry click makes.
        server = ContentServer.start(port);
        retry.performClick();
        waitFor(() -> "Edge of the seat".contentEquals(activity.<TextView>findViewById(R.id.tv_title).getText()));
    }
}
