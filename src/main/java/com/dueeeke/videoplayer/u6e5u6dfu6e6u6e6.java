/*
 * A single static method that always returns 1, reading no state.
 */
package com.dueeeke.videoplayer;

public class u6e5u6dfu6e6u6e6 {

    public static int ۥۦۢۤ() {
        return 1;
    }
}
