/*
 * A single static method that always returns 1, reading no state.
 */
package com.afollestad.materialdialogs.internal;

public class _u6dfu6e4u6e0u6e4u6e2 {

    public static int _۟ۢ۠۟ۧ() {
        return 1;
    }
}
