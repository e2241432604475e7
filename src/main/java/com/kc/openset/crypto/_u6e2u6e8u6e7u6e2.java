/*
 * A single static method that always returns 1, reading no state.
 */
package com.kc.openset.crypto;

public class _u6e2u6e8u6e7u6e2 {

    public static int _۟ۧ۠ۤ۟() {
        return 1;
    }
}
