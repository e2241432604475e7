/*
 * Checks under Robolectric that the application started from the manifest is AppApplication, that
 * BaseApplication hands out that same instance, and that its string resources resolve. It then
 * shows a centred toast through ToastUtils and reads it back from Robolectric's toast record.
 */
package com.ys.resemble.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.wholepoint.wpfilms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.toast.ToastUtils;
import me.goldze.mvvmhabit.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsFromTheManifestWithTheAppsResources() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertEquals("WP Films", BaseApplication.getInstance().getString(R.string.app_name));

        ToastUtils.showCenter("saved");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        // The toast carries a custom view, so its text is read from the tv_message view inside
        // that view rather than from the toast itself.
        assertEquals("saved", ((TextView) toast.getView().findViewById(me.goldze.mvvmhabit.R.id.tv_message)).getText().toString());
    }
}
