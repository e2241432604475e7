package com.kc.openset.util;

import com.kc.openset.download.Logger;

/** Stand-in for the OSET ad SDK (not served): builds its log lines. */
public class AdLogger {
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text, String more) {
        return new StringBuilder(text).append(more);
    }

    public static String appendToString(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static void log(String prefix, String value, String tag) {
        Logger.d(tag, prefix + value);
    }

    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        Logger.d(tag, builder.append(value).toString());
    }
}
