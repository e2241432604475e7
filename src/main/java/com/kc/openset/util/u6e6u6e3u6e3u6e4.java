/*
 * A single static method that always returns 1, reading no state.
 */
package com.kc.openset.util;

public class u6e6u6e3u6e3u6e4 {

    public static int _۟ۢۦۧۡ() {
        return 1;
    }
}
