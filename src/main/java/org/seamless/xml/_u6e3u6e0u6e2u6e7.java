/*
 * Holds one static method that always returns the constant 1.
 */
package org.seamless.xml;

public class _u6e3u6e0u6e2u6e7 {

    public static int _ۢۧۤۤ() {
        return 1;
    }
}
