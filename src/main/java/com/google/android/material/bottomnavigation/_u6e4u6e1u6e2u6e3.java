/*
 * A single static method that always returns -1, reading no state.
 */
package com.google.android.material.bottomnavigation;

public class _u6e4u6e1u6e2u6e3 {

    public static int _۟ۤۧۧۦ() {
        return -1;
    }
}
