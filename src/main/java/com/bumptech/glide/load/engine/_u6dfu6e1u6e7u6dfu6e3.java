/*
 * A single static method that always returns -1, reading no state.
 */
package com.bumptech.glide.load.engine;

public class _u6dfu6e1u6e7u6dfu6e3 {

    public static int _ۣ۠ۤ() {
        return -1;
    }
}
