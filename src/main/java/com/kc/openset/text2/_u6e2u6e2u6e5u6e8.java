/*
 * A single static method that always returns -1, reading no state.
 */
package com.kc.openset.text2;

public class _u6e2u6e2u6e5u6e8 {

    public static int _ۨۡۥۧ() {
        return -1;
    }
}
