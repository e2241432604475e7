/*
 * Holds localCount, which always returns 0 and reads nothing.
 */
package com.ys.resemble.data.local;

public class LocalXorCipher {

    public static int localCount() {
        return 0;
    }
}
