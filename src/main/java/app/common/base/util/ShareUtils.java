/*
 * Shares a bitmap in two steps: it saves the image to the gallery, then offers the saved URI to
 * other apps through the system chooser.
 */
package app.common.base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the WeChat share service (scene 1: a chat, 2: the timeline), which can't be had here: the
 * image is saved to the gallery and handed to the system's share sheet.
 */
public class ShareUtils {

    public static void share(Activity activity, Bitmap bitmap, int scene) {
        Uri image = BitmapUtils.saveImage(activity, bitmap);
        // When saving fails, nothing is shown and the caller gets no signal.
        if (image == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image)
                .putExtra(Intent.EXTRA_SUBJECT, String.valueOf(scene));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
