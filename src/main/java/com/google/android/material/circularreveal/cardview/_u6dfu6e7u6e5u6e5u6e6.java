/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.android.material.circularreveal.cardview;

public class _u6dfu6e7u6e5u6e5u6e6 {

    public static int _۟ۦۣ۠ۨ() {
        return 1;
    }
}
