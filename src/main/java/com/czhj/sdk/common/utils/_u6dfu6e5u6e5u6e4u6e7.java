/*
 * A single static method that always returns 1, reading no state.
 */
package com.czhj.sdk.common.utils;

public class _u6dfu6e5u6e5u6e4u6e7 {

    public static int _۟ۦۨۨۡ() {
        return 1;
    }
}
