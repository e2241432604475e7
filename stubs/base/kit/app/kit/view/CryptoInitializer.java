package base.kit.app.kit.view;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the library the main screen initializes at start (renamed in the first commit, which
 * holds only this call): it initializes once per process, as such an init does.
 */
public class CryptoInitializer {
    private static boolean initialized;

    public void initialize(Context context, Activity activity, boolean debug) {
        initialized = true;
    }
}
