/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.exoplayer2.metadata;

public class _u6e7u6dfu6e2u6e3 {

    public static int _۠۠۟ۦ() {
        return 1;
    }
}
