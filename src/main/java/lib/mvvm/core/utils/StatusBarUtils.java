/*
 * Sets the activity window's status bar colour and icon tone through the decor view's system UI
 * flags. setTranslucent remembers the last activity it styled in a weak reference, so refresh can
 * reapply the transparent style later without keeping a finished activity alive.
 */
package lib.mvvm.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class StatusBarUtils {
    /**
     * Starts empty, so refresh does nothing until setTranslucent has run.
     */
    private static WeakReference<Activity> translucent = new WeakReference<>(null);

    // light: dark icons on a light status bar.
    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Reads the current flags first and changes only the light-status-bar bit, keeping the
        // layout flags that setTranslucent set.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    // A transparent status bar with the content drawn under it.
    public static void setTranslucent(Activity activity) {
        translucent = new WeakReference<>(activity);
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBar(Activity activity, boolean light, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        setLightMode(activity, light);
    }

    // The status bar of the pages with a dark top: transparent, light icons.
    public static void applyStatusBar(Activity activity) {
        setTranslucent(activity);
        setLightMode(activity, false);
    }

    // Sets the status bar of the screen last made translucent again, after a window over it changed it.
    public static void refresh() {
        Activity activity = translucent.get();
        // Skips an activity that has been collected or is finishing, so the window of a closing
        // screen is not restyled.
        if (activity != null && !activity.isFinishing()) {
            setTranslucent(activity);
        }
    }
}
