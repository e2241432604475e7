/*
 * A single static method that always returns 1, reading no state.
 */
package com.czhj.volley;

public class _u6e0u6e7u6e4u6e3 {

    public static int _۟ۢۨ۠ۦ() {
        return 1;
    }
}
