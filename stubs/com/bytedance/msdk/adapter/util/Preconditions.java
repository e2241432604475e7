package com.bytedance.msdk.adapter.util;

/** Stand-in for the GroMore mediation SDK (not served): argument checks. */
public class Preconditions {
    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}
