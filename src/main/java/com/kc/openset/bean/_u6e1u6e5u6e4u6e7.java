/*
 * A single static method that always returns 1, reading no state.
 */
package com.kc.openset.bean;

public class _u6e1u6e5u6e4u6e7 {

    public static int _ۤۦۢۢ() {
        return 1;
    }
}
