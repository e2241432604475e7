/*
 * A single static method that always returns -1, reading no state.
 */
package com.tbruyelle.rxpermissions2;

public class _u6e0u6e5u6e2u6e1 {

    public static int _۟ۡۢۤۦ() {
        return -1;
    }
}
