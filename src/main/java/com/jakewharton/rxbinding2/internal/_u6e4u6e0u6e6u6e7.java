/*
 * A single static method that always returns -1, reading no state.
 */
package com.jakewharton.rxbinding2.internal;

public class _u6e4u6e0u6e6u6e7 {

    public static int _۟ۤۨۦۧ() {
        return -1;
    }
}
