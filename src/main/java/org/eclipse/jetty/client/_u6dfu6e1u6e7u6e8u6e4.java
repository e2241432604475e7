/*
 * Holds one static method that always returns the constant 1.
 */
package org.eclipse.jetty.client;

public class _u6dfu6e1u6e7u6e8u6e4 {

    public static int _ۣۣ۟ۢ۠() {
        return 1;
    }
}
