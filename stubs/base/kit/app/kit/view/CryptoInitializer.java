package base.kit.app.kit.view;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the library the main screen initializes at start (the code holds only this call): it
 * records that it was initialized.
 */
public class CryptoInitializer {
    private static boolean initialized;

    public void initialize(Context context, Activity activity, boolean debug) {
        initialized = true;
    }
}
