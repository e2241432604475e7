/*
 * Holds one static method that always returns the constant 1.
 */
package org.eclipse.jetty.http;

public class _u6e7u6e5u6e5u6e1 {

    public static int _ۣ۟۟ۨۤ() {
        return 1;
    }
}
