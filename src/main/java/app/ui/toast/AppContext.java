/*
 * Keeps the application context, not the one passed in, so no screen is held; getContext gives
 * null before init.
 */
package app.ui.toast;

import android.content.Context;

public final class AppContext {
    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
