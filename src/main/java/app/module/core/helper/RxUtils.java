/*
 * getInstance is synchronized, so first calls that arrive at the same time still create only one
 * instance; every context passed gets that same instance.
 */
package app.module.core.helper;

import android.content.Context;

// The feed's video preload helper, one for the app.
public class RxUtils {
    private static RxUtils instance;

    public static synchronized RxUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RxUtils();
        }
        return instance;
    }
}
