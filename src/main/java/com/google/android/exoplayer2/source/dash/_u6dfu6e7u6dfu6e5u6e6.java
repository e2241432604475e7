/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.exoplayer2.source.dash;

public class _u6dfu6e7u6dfu6e5u6e6 {

    public static int ۦ۠ۦۣ() {
        return 1;
    }
}
