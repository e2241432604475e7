/*
 * A single static method that always returns 1, reading no state.
 */
package com.od.videocache.file;

public class _u6dfu6e0u6e5u6e0u6e0 {

    public static int _۟ۢۥۧۡ() {
        return 1;
    }
}
