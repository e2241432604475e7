/*
 * A single static method that always returns 1, reading no state.
 */
package com.bumptech.glide.load.resource.gif;

public class _u6dfu6e4u6e6u6e6u6e7 {

    public static int _ۧۥۡۨ() {
        return 1;
    }
}
