/*
 * A single static method that always returns 1, reading no state.
 */
package com.scwang.smartrefresh.layout.footer;

public class _u6e0u6e4u6e2u6e5 {

    public static int _۟ۤۥۣۡ() {
        return 1;
    }
}
