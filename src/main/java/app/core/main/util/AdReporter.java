/*
 * Writes one info log line under the given tag, formatted as type, x,y and widthxheight, for
 * example "2 10,20 1080x1920".
 */
package app.core.main.util;

import android.util.Log;

// Notes a screen event (the share of a screenshot: its kind and the screen's size) in the log.
public class AdReporter {
    public static void report(String tag, int type, int x, int y, int width, int height) {
        Log.i(tag, type + " " + x + "," + y + " " + width + "x" + height);
    }
}
