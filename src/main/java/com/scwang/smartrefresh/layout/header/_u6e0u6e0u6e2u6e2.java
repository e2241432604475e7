/*
 * A single static method that always returns 1, reading no state.
 */
package com.scwang.smartrefresh.layout.header;

public class _u6e0u6e0u6e2u6e2 {

    public static int _ۣ۟۟ۡۨ() {
        return 1;
    }
}
