/*
 * A single static method that always returns 1, reading no state.
 */
package com.czhj.sdk.common.utils;

public class _u6dfu6e1u6dfu6e0u6df {

    public static int _ۣ۟ۢ۠ۦ() {
        return 1;
    }
}
