/*
 * A single static method that always returns 1, reading no state.
 */
package com.bumptech.glide.load.resource.bitmap;

public class _u6dfu6e7u6e1u6e7u6e0 {

    public static int _ۣ۟۟ۧۨ() {
        return 1;
    }
}
