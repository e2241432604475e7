/*
 * A single static method that always returns 1, reading no state.
 */
package com.kc.openset.listener;

public class _u6e4u6e6u6e7u6e2 {

    public static int _۟ۧۡۨۥ() {
        return 1;
    }
}
