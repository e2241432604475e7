/*
 * Drives TakePhotoActivity under Robolectric through its two picture sources, chosen by an int
 * extra under a blank key: 1 starts a gallery pick, and 2 asks for the camera permission before a
 * capture. Each test hands results back through the ShadowActivity, as a picker or the permission
 * dialog would. It then reads the path the activity finishes with, under the same blank key. The
 * first test also checks that state saved while the gallery is open keeps a recreated activity
 * from opening it again.
 */
package com.ys.resemble.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    @Test
    public void galleryPickComesBackCroppedAndCompressed() throws Exception {
        // The PNG goes into the app's cache dir so that the file Uri returned below points at a
        // real 800x600 image the activity can decode.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(TakePhotoActivity.class, new Intent().putExtra("", 1)).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Replays the gallery's answer to the pick intent: RESULT_OK with the picture's Uri as the
        // data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(activity.isFinishing());
        // The processed picture's path comes back under the blank key. The test requires a
        // non-empty file at that path and a path ending in "_compress".
        String path = shadow.getResultIntent().getStringExtra("");
        assertTrue(new File(path).length() > 0);
        assertTrue(path.endsWith("_compress"));

        // recreated while the gallery is open, it starts no second gallery
        ActivityController<TakePhotoActivity> open = Robolectric.buildActivity(TakePhotoActivity.class, new Intent().putExtra("", 1)).setup();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(open.get()).getNextStartedActivityForResult().intent.getAction());
        Bundle saved = new Bundle();
        // The state is saved while the gallery request is still pending. Restoring it with
        // setup(saved) in a fresh activity must start nothing, so the next started-for-result
        // intent is null.
        open.saveInstanceState(saved);
        Activity recreated = Robolectric.buildActivity(TakePhotoActivity.class, new Intent().putExtra("", 1)).setup(saved).get();
        assertNull(shadowOf(recreated).getNextStartedActivityForResult());
    }

    @Test
    public void cameraWaitsForItsPermissionAndCancelOrRefusalReturnsNoPicture() {
        TakePhotoActivity granted = Robolectric.buildActivity(TakePhotoActivity.class, new Intent().putExtra("", 2)).setup().get();
        ShadowActivity shadow = shadowOf(granted);
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, so that entry is read off before the capture intent can be
        // reached.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Granting in the shadow application before delivering the result keeps the app's
        // permission state in step with the grant result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture with null data must still finish with an empty-string path rather
        // than a missing extra, since null would fail the assertion.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals("", shadow.getResultIntent().getStringExtra(""));

        // With the permission denied, the second activity still asks on start, and the denied
        // result must finish it with the same empty path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        TakePhotoActivity refused = Robolectric.buildActivity(TakePhotoActivity.class, new Intent().putExtra("", 2)).setup().get();
        asked = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertEquals("", shadowOf(refused).getResultIntent().getStringExtra(""));
    }
}
