/*
 * A single static method that always returns -1, reading no state.
 */
package com.kc.openset.ximalaya;

public class _u6e8u6e7u6e7u6e6 {

    public static int _ۧۧۦۥ() {
        return -1;
    }
}
