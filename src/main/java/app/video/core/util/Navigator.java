/*
 * The caller's onActivityResult receives the result under the given requestCode, and the target
 * screen reads the value back under key.
 */
package app.video.core.util;

import android.app.Activity;
import android.content.Intent;

// Opens a screen for a result, with one string extra.
public class Navigator {

    public static void open(Activity activity, Class<?> screen, String key, String value, int requestCode) {
        activity.startActivityForResult(new Intent(activity, screen).putExtra(key, value), requestCode);
    }
}
