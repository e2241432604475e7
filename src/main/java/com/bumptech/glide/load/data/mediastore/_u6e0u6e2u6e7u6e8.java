/*
 * A single static method that always returns 1, reading no state.
 */
package com.bumptech.glide.load.data.mediastore;

public class _u6e0u6e2u6e7u6e8 {

    public static int _ۣ۟ۥۥۢ() {
        return 1;
    }
}
