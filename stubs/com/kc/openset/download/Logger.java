package com.kc.openset.download;

import android.util.Log;

/** Stand-in for the OSET ad SDK (not served): its log. */
public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
