/*
 * Reads the current display's width and height, in pixels, from the context's resource metrics.
 */
package app.ui.drag;

import android.content.Context;

public class DisplayUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
