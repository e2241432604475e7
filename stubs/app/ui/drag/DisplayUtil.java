package app.ui.drag;

import android.content.Context;

/**
 * Stand-in for the FloatWindow library's Util, under the app's renamed package.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
