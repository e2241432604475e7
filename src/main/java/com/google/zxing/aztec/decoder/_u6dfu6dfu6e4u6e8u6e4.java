/*
 * A single static method that always returns 1, reading no state.
 */
package com.google.zxing.aztec.decoder;

public class _u6dfu6dfu6e4u6e8u6e4 {

    public static int _۟ۦۦۤۥ() {
        return 1;
    }
}
