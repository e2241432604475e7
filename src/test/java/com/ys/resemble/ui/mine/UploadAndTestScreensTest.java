/*
 * Covers two screens in the Mine package. The upload screen is reached from the Mine tab with a
 * signed-in user and a content server, and TestActivity is built on its own. The upload test plays
 * the video picker's round trip with a small file and waits for its name in the uploads list. The
 * server is stopped in finally because this class has no tearDown.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.upload.MyUploadVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class UploadAndTestScreensTest {

    @Test
    public void aPickedVideoIsUploadedAndListed() throws Exception {
        ContentServer server = startServer();
        try {
            MineFragmentTest.signedIn();
            FragmentActivity tab = host(new MineFragment());
            tab.findViewById(R.id.upload).performClick();
            idle();
            MyUploadVideoActivity uploads = Robolectric.buildActivity(MyUploadVideoActivity.class, started(tab)).setup().get();
            uploads.findViewById(R.id.upload).performClick();
            ShadowActivity shadow = shadowOf(uploads);
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            // The upload button asks the picker for any video type.
            assertEquals("video/*", pick.getType());

            File video = new File(uploads.getCacheDir(), "clip.mp4");
            try (FileOutputStream out = new FileOutputStream(video)) {
                // The clip's 2,048 bytes are all zero, and afterward only its file name is
                // checked.
                out.write(new byte[2048]);
            }
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            TextView listed = uploads.findViewById(R.id.uploads);
            // The uploads view is plain text, and the newest name comes last, so the check trims
            // the text and looks at its end.
            waitFor(() -> listed.getText().toString().trim().endsWith("clip.mp4"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void testScreenListsItsLinesAndReloadsOthers() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = test.findViewById(R.id.recycler_view);
        // TestActivity starts with four rows, and its button reloads a list of three.
        assertEquals(4, list.getAdapter().getItemCount());
        test.findViewById(R.id.button).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
