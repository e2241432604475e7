/*
 * A single static method that always returns -1, reading no state.
 */
package com.google.android.exoplayer2.source.dash;

public class _u6dfu6e5u6e0u6e2u6e4 {

    public static int _ۣۡۥۥ() {
        return -1;
    }
}
