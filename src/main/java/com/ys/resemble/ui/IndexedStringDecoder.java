/*
 * Offers one static method, indexLevel, which always returns -1.
 */
package com.ys.resemble.ui;

public class IndexedStringDecoder {

    public static int indexLevel() {
        return -1;
    }
}
