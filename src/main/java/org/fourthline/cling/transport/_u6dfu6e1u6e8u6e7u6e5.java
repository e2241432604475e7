/*
 * Holds one static method that always returns the constant 1.
 */
package org.fourthline.cling.transport;

public class _u6dfu6e1u6e8u6e7u6e5 {

    public static int _۟۟ۡۥۡ() {
        return 1;
    }
}
