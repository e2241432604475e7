/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.material.behavior;

public class _u6e8u6e8u6e8u6e5 {

    public static int _۠ۥۣۦ() {
        return 1;
    }
}
