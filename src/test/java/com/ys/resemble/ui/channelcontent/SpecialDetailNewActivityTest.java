/*
 * Robolectric tests of SpecialDetailNewActivity's collect control. They cover collecting a loaded
 * special and opening one of its videos, collecting before the detail has loaded, and a signed-out
 * user being sent to LoginActivity. setUp signs in as user 1001 and deletes special 501 from
 * SpecialCollectionDao. Since the DAO is a singleton, a record left by an earlier test would make
 * isExist true before any click.
 */
package com.ys.resemble.ui.channelcontent;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.local.SpecialCollectionDao;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialDetailNewActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        AppConfig.setUserId(1001);
        SpecialCollectionDao.getInstance().deleteById(501);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SpecialDetailNewActivity open(int specialId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialDetailNewActivity.class).putExtra("", specialId);
        return Robolectric.buildActivity(SpecialDetailNewActivity.class, intent).setup().get();
    }

    @Test
    public void aSpecialShowsItsVideosIsCollectedAndOpensAVideo() {
        SpecialDetailNewActivity activity = open(501);
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
        assertEquals("Top picks", activity.<TextView>findViewById(R.id.tv_title).getText().toString());

        activity.findViewById(R.id.iv_collect).performClick();
        // The collection record is written asynchronously, so the test waits on the DAO rather
        // than asserting at once.
        waitFor(() -> SpecialCollectionDao.getInstance().isExist(501));

        tap(row(videos, 0));
        Intent intent = started(activity);
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(401, intent.getIntExtra("", 0));
    }

    @Test
    public void collectingBeforeTheDetailHasLoadedStillCollects() {
        // The open and the click both happen while the test holds the server's monitor. The DAO is
        // checked only after the block ends, so the collect made before the detail loaded must
        // still be recorded.
        synchronized (server) {
            SpecialDetailNewActivity activity = open(501);
            idle();
            activity.findViewById(R.id.iv_collect).performClick();
            idle();
        }
        waitFor(() -> SpecialCollectionDao.getInstance().isExist(501));
    }

    @Test
    public void collectingSignedOutAsksToSignIn() {
        // A user id of 0 counts as signed out here: tapping collect starts LoginActivity and
        // writes no record.
        AppConfig.setUserId(0);
        SpecialDetailNewActivity activity = open(501);
        idle();
        activity.findViewById(R.id.iv_collect).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
