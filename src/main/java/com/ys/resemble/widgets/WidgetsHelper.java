/*
 * Holds one static method, touch, that always returns the constant 1.
 */
package com.ys.resemble.widgets;

public class WidgetsHelper {

    public static int touch() {
        return 1;
    }
}
