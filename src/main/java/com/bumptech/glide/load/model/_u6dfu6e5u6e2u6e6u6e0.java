/*
 * A single static method that always returns -1, reading no state.
 */
package com.bumptech.glide.load.model;

public class _u6dfu6e5u6e2u6e6u6e0 {

    public static int _ۣ۟ۡۤۢ() {
        return -1;
    }
}
