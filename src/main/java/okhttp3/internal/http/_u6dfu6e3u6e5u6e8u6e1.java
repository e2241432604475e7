/*
 * Holds one static method that always returns the constant -1.
 */
package okhttp3.internal.http;

public class _u6dfu6e3u6e5u6e8u6e1 {

    public static int _۟ۧۥ۟() {
        return -1;
    }
}
