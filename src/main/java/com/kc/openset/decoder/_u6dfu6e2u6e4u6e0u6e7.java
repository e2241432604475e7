/*
 * A single static method that always returns 1, reading no state.
 */
package com.kc.openset.decoder;

public class _u6dfu6e2u6e4u6e0u6e7 {

    public static int _۟ۢۡۡ۟() {
        return 1;
    }
}
