/*
 * A single static method that always returns 1, reading no state.
 */
package com.bun.miitmdid.provider.nubia;

public class _u6dfu6e5u6dfu6e1u6e3 {

    public static int _۟ۦۣۧۥ() {
        return 1;
    }
}
