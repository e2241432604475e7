/*
 * A single static method that always returns 1, reading no state.
 */
package com.kc.openset.sdk.mat.videocache.file;

public class _u6e7u6dfu6e5u6e8 {

    public static int _۟۟ۥۤۢ() {
        return 1;
    }
}
