/*
 * A single static method that always returns -1, reading no state.
 */
package com.kc.openset.codec2;

public class u6e6u6e0u6e2u6e8 {

    public static int _ۣ۟ۢ۠() {
        return -1;
    }
}
