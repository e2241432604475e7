/*
 * Exercises the settings screen opened from the Mine tab: clearing the cache, the wifi-only and
 * auto-update switches, the about dialog, the feedback link and the two agreement pages.
 * openFromTheMineTab hosts a MineFragment, clicks its setting row and builds SettingActivity from
 * the intent that click started. No content server is started in this class. The agreement test
 * also builds AgreementActivity from the privacy intent to inspect its web view.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.common.core.util.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity openFromTheMineTab() {
        FragmentActivity tab = host(new MineFragment());
        tab.findViewById(R.id.setting).performClick();
        idle();
        return Robolectric.buildActivity(SettingActivity.class, started(tab)).setup().get();
    }

    @Test
    public void settingsClearTheCacheKeepTheSwitchesAndOpenAboutAndFeedback() throws Exception {
        // A 50,000-byte file in the app cache gives the cache a size to show and something for
        // clearing to delete.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[50_000]);
        }
        SettingActivity settings = openFromTheMineTab();
        idle();
        TextView cacheSize = settings.findViewById(R.id.cache_size);
        // Only a change in the shown size is checked, so the exact wording of the size text does
        // not matter.
        String before = cacheSize.getText().toString();
        settings.findViewById(R.id.clear_cache).performClick();
        idle();
        assertFalse(cached.exists());
        assertFalse(before.equals(cacheSize.getText().toString()));

        settings.findViewById(R.id.wifi_only).performClick();
        settings.findViewById(R.id.auto_update).performClick();
        idle();
        // Each click flips the stored switch state, so one click from the start leaves both at 1,
        // and a second wifi-only click returns it to 0.
        assertEquals(1, AppConfig.getWifiOnlyState());
        assertEquals(1, AppConfig.getAutoUpdateState());
        settings.findViewById(R.id.wifi_only).performClick();
        idle();
        assertEquals(0, AppConfig.getWifiOnlyState());

        settings.findViewById(R.id.about).performClick();
        idle();
        // About opens a dialog in place rather than starting another screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        settings.findViewById(R.id.feedback).performClick();
        idle();
        assertEquals(FeedbackActivity.class.getName(), started(settings).getComponent().getClassName());
    }

    @Test
    public void agreementsOpenInTheirWebPage() {
        SettingActivity settings = openFromTheMineTab();
        settings.findViewById(R.id.user_agreement).performClick();
        idle();
        // Both agreement rows start AgreementActivity and are told apart by the int extra: 1 for
        // the user agreement and 2 for the privacy policy.
        assertEquals(1, started(settings).getIntExtra("", 0));
        settings.findViewById(R.id.privacy_policy).performClick();
        idle();
        Intent privacy = started(settings);
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("", 0));

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, privacy).setup().get();
        WebView page = agreement.findViewById(R.id.webView);
        // The agreement page is loaded in a web view with JavaScript enabled.
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals("", shadowOf(page).getLastLoadedUrl());
    }
}
