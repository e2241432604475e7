/*
 * A single static method that always returns 1, reading no state.
 */
package com.od.videocache.sourcestorage;

public class _u6e2u6e5u6e3 {

    public static int _ۧۧۦۤ() {
        return 1;
    }
}
