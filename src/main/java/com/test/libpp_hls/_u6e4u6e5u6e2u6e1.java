/*
 * A single static method that always returns -1, reading no state.
 */
package com.test.libpp_hls;

public class _u6e4u6e5u6e2u6e1 {

    public static int _ۣ۟ۨۡۨ() {
        return -1;
    }
}
