/*
 * Holds one static method that always returns the constant 1.
 */
package okhttp3.internal.io;

public class _u6e8u6e2u6dfu6e0 {

    public static int _ۣ۟۟ۢۤ() {
        return 1;
    }
}
