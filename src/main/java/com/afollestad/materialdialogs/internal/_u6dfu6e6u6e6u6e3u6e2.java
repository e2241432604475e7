/*
 * A single static method that always returns 1, reading no state.
 */
package com.afollestad.materialdialogs.internal;

public class _u6dfu6e6u6e6u6e3u6e2 {

    public static int _۟ۢۧۦۢ() {
        return 1;
    }
}
