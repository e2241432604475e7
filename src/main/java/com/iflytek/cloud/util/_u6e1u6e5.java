/*
 * A single static method that always returns 1, reading no state.
 */
package com.iflytek.cloud.util;

public class _u6e1u6e5 {

    public static int _ۣ۟ۧۧۧ() {
        return 1;
    }
}
