/*
 * Every method ignores its arguments and forwards to app.module.ads.common.AdReporter. init and
 * report reload the ad config with an empty string, and preload and flush reload the ad settings
 * with true.
 */
package app.video.core.util;

// The ads follow the account: once the device refresh has stored the user's settings (init, preload)
// and once the user has signed out (report, flush), the ad config and then the ad settings are loaded
// again (the main screen announces its own load). The values the callers pass are not used.
public class AdReporter {

    public static void init(int value) {
        app.module.ads.common.AdReporter.loadAdConfig("");
    }

    public static void preload(int value) {
        app.module.ads.common.AdReporter.loadAdSettings(true);
    }

    public static void report(boolean first, boolean second) {
        app.module.ads.common.AdReporter.loadAdConfig("");
    }

    public static void flush() {
        app.module.ads.common.AdReporter.loadAdSettings(true);
    }
}
