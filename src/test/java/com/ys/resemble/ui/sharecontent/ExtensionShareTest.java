package com.ys.resemble.ui.sharecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ys.resemble.databinding.FragmentExtensionShareBinding;
import com.ys.resemble.ui.mine.share.ExtensionRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ExtensionShareTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(true, condition.getAsBoolean());
    }

    @Test
    public void invitePageShowsQrAndRewardsThenSharesAndOpensRecords() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtensionShareFragment fragment = new ExtensionShareFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentExtensionShareBinding binding = DataBindingUtil.getBinding(fragment.getView());
        waitFor(() -> binding.layoutRewards.getChildCount() == 3);
        assertNotNull(binding.imgQrCode.getDrawable());
        assertEquals("0", ((TextView) binding.layoutRewards.getChildAt(0)).getText().toString());
        assertEquals("13", ((TextView) binding.layoutRewards.getChildAt(1)).getText().toString());

        binding.tvInvite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.wholepoint.wpfilms.R.id.tv_session).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        binding.tvRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExtensionRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
