/*
 * A single static method that always returns -1, reading no state.
 */
package com.google.android.exoplayer2.source.hls;

public class _u6dfu6e0u6e2u6e8u6e1 {

    public static int _ۤۤ۠ۨ() {
        return -1;
    }
}
