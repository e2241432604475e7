/*
 * Static window helpers for a single activity: status bar look and visibility, action bar, and the
 * soft keyboard.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityUtils {
    public static void setTranslucentStatus(Activity activity) {
        // Lets the content draw under a see-through status bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    // Dark status-bar icons, for pages with a light top.
    public static void setStatusBarStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR'd into the current flags so the flags already set stay; the light-status-bar flag
        // works from Android 6.0 on.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void hideActionBar(Activity activity) {
        // An AppCompat activity with a support bar hides that bar; any other activity hides the
        // platform bar, if it has one.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // The keyboard is closed through the focused view's window token, so with nothing focused
        // nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
