/*
 * Exercises the invite screens against a content server that is started per test. The first test
 * covers the fragment with its QR code, reward rows, invite dialog and records button. The second
 * test first uses the API client to fetch the invite link and register a device with that link's
 * last path segment, so the server has one invited friend before the activity loads. The third
 * test opens the records page with no invites and expects the empty state.
 */
package com.ys.resemble.ui.sharecontent;

import static com.ys.resemble.ui.ServerScreens.binding;
import static com.ys.resemble.ui.ServerScreens.fromMineTab;
import static com.ys.resemble.ui.ServerScreens.host;
import static com.ys.resemble.ui.ServerScreens.idle;
import static com.ys.resemble.ui.ServerScreens.row;
import static com.ys.resemble.ui.ServerScreens.started;
import static com.ys.resemble.ui.ServerScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.ActivityExtensionRecordBinding;
import com.ys.resemble.databinding.ActivityExtensionShareBinding;
import com.ys.resemble.databinding.FragmentExtensionShareBinding;
import com.ys.resemble.ui.ServerScreens;
import com.ys.resemble.ui.mine.share.ExtensionRecordActivity;
import com.ys.resemble.ui.mine.share.ExtensionShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.codec.hexxor.ApiClient;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ExtensionShareTest {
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
    public void invitePageShowsQrAndRewardsThenSharesAndOpensRecords() {
        ExtensionShareFragment fragment = new ExtensionShareFragment();
        FragmentActivity activity = host(fragment);
        FragmentExtensionShareBinding binding = DataBindingUtil.getBinding(fragment.getView());
        // The three reward rows mark the end of loading; the QR drawable is checked only after
        // they appear.
        waitFor(() -> binding.layoutRewards.getChildCount() == 3);
        assertNotNull(binding.imgQrCode.getDrawable());

        binding.tvInvite.performClick();
        idle();
        // The invite button opens a dialog, and idle() runs before the latest dialog is looked up;
        // its session option must start a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_session).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started(activity).getAction());

        binding.tvRecord.performClick();
        idle();
        assertEquals(ExtensionRecordActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    // A friend who signs up through the invite link counts, and each one earns a day (the reward is in seconds).
    @Test
    public void invitedFriendCountsEarnsADayAndIsListed() {
        String link = ApiClient.provideRepository().getExtensionShareInfo().blockingGet().getResult().getWx_app_url();
        // The code sent is the text after the link's last '/': a link ending in "/abc" would send
        // "abc".
        ApiClient.provideRepository().getInitUserDevice(Map.of("", link.substring(link.lastIndexOf('/') + 1))).blockingGet();

        Activity activity = Robolectric.buildActivity(ExtensionShareActivity.class, fromMineTab(R.id.extension_share)).setup().get();
        ActivityExtensionShareBinding binding = binding(activity);
        waitFor(() -> binding.rewardContainer.getChildCount() == 3);
        // The count and the reward reflect the single registration made above.
        assertEquals("1", binding.tvInvitedCount.getText().toString());
        assertEquals("1", binding.tvReward.getText().toString());
        assertEquals("1", ((TextView) binding.rewardContainer.getChildAt(0)).getText().toString());
        // Integer division runs before string concatenation: 2592000 / 86400 = 30, so the third
        // row must read "530".
        assertEquals("5" + 2592000 / 86400, ((TextView) binding.rewardContainer.getChildAt(2)).getText().toString());

        activity.findViewById(R.id.right_text).performClick();
        // The records page is built from the intent that the title bar's right text started.
        Activity records = Robolectric.buildActivity(ExtensionRecordActivity.class, started((FragmentActivity) activity)).setup().get();
        ActivityExtensionRecordBinding list = binding(records);
        // Only the first four characters are compared, so any name that starts with "user" passes.
        assertEquals("user", ((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString().substring(0, 4));
    }

    @Test
    public void noInvitesShowTheEmptyRecords() {
        // Built with no intent; with no invites, the empty view must show while the error view
        // stays gone.
        Activity records = Robolectric.buildActivity(ExtensionRecordActivity.class).setup().get();
        ActivityExtensionRecordBinding list = binding(records);
        waitFor(() -> list.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.tvError.getVisibility());
    }
}
