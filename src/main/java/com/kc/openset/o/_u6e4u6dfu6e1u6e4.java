/*
 * A single static method that always returns -1, reading no state.
 */
package com.kc.openset.o;

public class _u6e4u6dfu6e1u6e4 {

    public static int _۟ۧ۠ۡۢ() {
        return -1;
    }
}
