/*
 * Drives the profile editing screen the way a signed-in user reaches it from the Mine tab, against
 * a content server that each test starts and stops. setUp hosts the tab, clicks its edit row and
 * builds EditMineActivity from the intent that click started. It then waits until the nickname
 * field is filled from the server. pickAvatar plays the picker's round trip with a real JPEG file,
 * and serverIntro reads the stored intro back through the API client, so the tests check what a
 * save actually sent.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wholepoint.wpfilms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import app.codec.hexxor.ApiClient;
import app.common.core.util.AppConfig;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EditMineActivityTest {
    private ContentServer server;
    private FragmentActivity tab;
    private EditMineActivity profile;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and tearDown stops it even when an assertion fails.
        server = startServer();
        MineFragmentTest.signedIn();
        tab = host(new MineFragment());
        tab.findViewById(R.id.edit).performClick();
        idle();
        profile = Robolectric.buildActivity(EditMineActivity.class, started(tab)).setup().get();
        EditText nickname = profile.findViewById(R.id.nickname);
        // Waiting here means the profile loaded from the server is already on screen before any
        // test edits a field.
        waitFor(() -> nickname.getText().toString().startsWith("user"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pickAvatar() throws Exception {
        profile.findViewById(R.id.avatar).performClick();
        idle();
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is opened in mode 1 through its int extra, the same value
        // TakePhotoActivityTest uses to reach the gallery path.
        assertEquals(1, pick.intent.getIntExtra("", 0));
        File picture = new File(profile.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x40 JPEG is written so the upload has decodable image bytes rather than an
            // empty file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers with RESULT_OK and the picture's path, as the picker screen would, which starts
        // the avatar upload.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("", picture.getPath()));
    }

    private String serverIntro() {
        // blockingGet waits for the single response, so the value checked is what the server
        // stored, not what the screen shows.
        return ApiClient.getService().getMineUserInfo(new HashMap<>()).blockingGet().getResult().getIntro();
    }

    @Test
    public void profileUploadsTheAvatarSavesAndTheMineTabFollows() throws Exception {
        pickAvatar();
        // One toast marks the finished upload; a save clicked before it is refused, as the second
        // test shows.
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        ((EditText) profile.findViewById(R.id.intro)).setText("likes films");
        profile.findViewById(R.id.right_text).performClick();
        waitFor(profile::isFinishing);
        assertEquals("likes films", serverIntro());
        idle();
        // After the screen finishes, the tab's name label matches the user name kept in AppConfig,
        // which still carries the server's generated name.
        assertEquals(AppConfig.getUserName(), ((TextView) tab.findViewById(R.id.user_name)).getText().toString());
        assertTrue(AppConfig.getUserName().startsWith("user"));
    }

    @Test
    public void profileIsNotSavedWhileTheAvatarUploadsNorWithoutANickname() throws Exception {
        ((EditText) profile.findViewById(R.id.intro)).setText("likes films");
        pickAvatar();
        profile.findViewById(R.id.right_text).performClick();
        // The save click right after the pick produces one toast, and the running upload's result
        // adds a second, while the screen stays open throughout.
        assertEquals(1, ShadowToast.shownToastCount());
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(profile.isFinishing());

        ((EditText) profile.findViewById(R.id.nickname)).setText("");
        profile.findViewById(R.id.right_text).performClick();
        idle();
        // Clearing the nickname makes the save add a third toast and keeps the screen open;
        // neither refused save wrote the typed intro to the server.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(profile.isFinishing());
        assertEquals("", serverIntro());
    }
}
