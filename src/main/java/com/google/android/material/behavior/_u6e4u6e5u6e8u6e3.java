/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.material.behavior;

public class _u6e4u6e5u6e8u6e3 {

    public static int _ۣۢۢۢ() {
        return 1;
    }
}
