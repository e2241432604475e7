/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.exoplayer2.mediacodec;

public class _u6dfu6e3u6dfu6e5u6e0 {

    public static int ۦۢۢ() {
        return 1;
    }
}
