/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.exoplayer2.upstream.cache;

public class _u6dfu6e6u6e8u6e0u6e7 {

    public static int _ۡۨ۠() {
        return 1;
    }
}
