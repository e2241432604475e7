/*
 * A single static method that always returns -1, reading no state.
 */
package com.bun.miitmdid.interfaces;

public class u6e6u6e3u6e7u6e1 {

    public static int _۟ۤۦۨۦ() {
        return -1;
    }
}
