/*
 * Holds one static method that always returns the constant 1.
 */
package org.fourthline.cling.android;

public class _u6dfu6e4u6e1u6dfu6e3 {

    public static int _۟۟ۦ۟۠() {
        return 1;
    }
}
