/*
 * Gathers static helpers for the UI and account code. Tap throttling keeps the last accepted time
 * of two separate guards in one static array, and both checks go through tooSoon. Login state,
 * user id and token calls pass straight to AppConfig. The clipboard and phone checks use the
 * application context from AppContext. Screen and bar sizes are read from the display and from the
 * system's dimen resources.
 */
package app.account;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;

import app.common.core.util.AppConfig;
import app.ui.toast.AppContext;

public final class AccountUtils {
    /**
     * Slot 0 belongs to isFastClick and slot 1 to canRefreshOnReselect. Both start at 0, so the
     * first call of each always passes.
     */
    private static final long[] lastClickTime = new long[2];

    // True for a second tap within 800 ms of the last one that went through.
    public static boolean isFastClick() {
        return tooSoon(0);
    }

    // A re-tapped tab refreshes its page at most once per 800 ms; kept apart from isFastClick so
    // that the refresh it starts is not taken for a fast click.
    public static boolean canRefreshOnReselect() {
        return !tooSoon(1);
    }

    private static boolean tooSoon(int guard) {
        long now = System.currentTimeMillis();
        // A rejected tap leaves the stored time unchanged, so the window counts from the last
        // accepted tap. Taps at 1000, 1500 and 1900 ms are accepted, rejected and accepted:
        // 1500-1000 is 500, which is under 800, and 1900-1000 is 900.
        if (now - lastClickTime[guard] < 800) {
            return true;
        }
        // Only an accepted tap moves the stored time forward.
        lastClickTime[guard] = now;
        return false;
    }

    // The whole part of a score such as "8.5" is drawn larger than its decimals.
    public static SpannableString formatScore(String score) {
        SpannableString text = new SpannableString(score);
        int dot = score.indexOf('.');
        // The span ends at the first dot, or at the end of the string when there is none. For
        // "8.5" it covers indices 0 to 1, so only "8" is drawn 1.3 times larger; "10" is enlarged
        // whole.
        text.setSpan(new RelativeSizeSpan(1.3F), 0, dot < 0 ? score.length() : dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static int getLoginType() {
        return AppConfig.getLoginState();
    }

    public static String getUserId() {
        // The id from AppConfig is returned as its decimal text.
        return String.valueOf(AppConfig.getUserId());
    }

    public static String getToken() {
        return AppConfig.getToken();
    }

    public static void saveToken(String token) {
        AppConfig.setToken(token);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and the copied text replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isPhone() {
        // A smallest width of 600 dp or more counts as not a phone. For example, 599 is a phone
        // and 600 is not.
        return AppContext.getContext().getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bars as well, so this is the full physical display
        // height rather than the usable app area.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        // The size is looked up by name among the platform's own dimen resources in the android
        // package.
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and then the height is reported as
        // 0 pixels.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
