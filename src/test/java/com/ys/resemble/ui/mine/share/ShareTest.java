/*
 * Drives the share screen, opened as the Mine tab would open it, against a content server that is
 * started before each test and stopped after it. The single test waits for the share bitmap, then
 * presses each action in turn. Copy must put the share text on the clipboard, save must make
 * exactly one content-resolver insert, and timeline must start a chooser. Scan must start the scan
 * page with a path ending in ".png", which that page keeps as its shareUrl. Close must finish the
 * activity.
 */
package com.ys.resemble.ui.mine.share;

import static com.ys.resemble.ui.ServerScreens.binding;
import static com.ys.resemble.ui.ServerScreens.fromMineTab;
import static com.ys.resemble.ui.ServerScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.ActivityShareBinding;
import com.ys.resemble.ui.ServerScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerScreens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shareScreenCopiesSavesSharesAndShowsTheQrCode() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, fromMineTab(R.id.share)).setup().get();
        ActivityShareBinding binding = binding(activity);
        // The bitmap is built asynchronously, so no action is pressed until it exists.
        waitFor(() -> activity.shareBitmap != null);

        binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Watch with me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        binding.tvSave.performClick();
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        binding.tvTimeline.performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the next call
        // below sees the scan intent rather than this chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        binding.tvScan.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertTrue(scan.getStringExtra("").endsWith(".png"));
        // The scan page is built from the very intent the share screen started, so the path it
        // keeps can be compared with the one sent.
        ShareScanActivity scanPage = Robolectric.buildActivity(ShareScanActivity.class, scan).setup().get();
        assertEquals(scan.getStringExtra(""), scanPage.shareUrl);
        binding.tvClose.performClick();
        assertTrue(activity.isFinishing());
    }
}
