/*
 * A single static method that always returns 1, reading no state.
 */
package com.bumptech.glide.manager;

public class _u6e4u6e4u6e7u6e2 {

    public static int _۟۟۟ۡ۠() {
        return 1;
    }
}
