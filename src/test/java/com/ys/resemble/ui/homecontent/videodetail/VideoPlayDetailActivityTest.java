package com.ys.resemble.ui.homecontent.videodetail;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailActivityTest {
    private ContentServer server;
    private ActivityController<VideoPlayDetailActivity> controller;
    private VideoPlayDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Opens the screen as every list does: the video's id under the blank key. */
    private void open(int videoId) {
        controller = Robolectric.buildActivity(VideoPlayDetailActivity.class, new Intent().putExtra("", videoId)).setup();
        activity = controller.get();
    }

    @Test
    public void listItemOpensTheVideoWithItsEpisodes() {
        open(201);
        TextView name = activity.findViewById(R.id.tv_name);
        RecyclerView episodes = activity.findViewById(R.id.rv_tv_set);
        waitFor(() -> "The Lantern House".contentEquals(name.getText()));
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 6);
    }
}
