/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.gson.stream;

public class _u6dfu6e4u6e5u6dfu6e0 {

    public static int _ۤۧۥۣ() {
        return 1;
    }
}
