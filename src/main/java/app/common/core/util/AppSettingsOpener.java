/*
 * Starts the system's app details screen for this package, addressed by a package URI built from
 * the activity's package name. The call returns at once.
 */
package app.common.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

// Opens the system settings page of this app, where the user can grant what was denied.
public class AppSettingsOpener {
    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
