package com.bytedance.msdk.adapter.util;

/** Stand-in for the GroMore mediation SDK (not served): builds adapter classes by name. */
public class Reflection {
    public static <T> T instantiateClassWithEmptyConstructor(String className, Class<T> type) throws Exception {
        return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
    }
}
