/*
 * A single static method that always returns 1, reading no state.
 */
package com.bumptech.glide.load.data.mediastore;

public class _u6dfu6e4u6dfu6dfu6df {

    public static int _ۣۨۧ۠() {
        return 1;
    }
}
