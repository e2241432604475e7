/*
 * Holds one static method that takes no arguments and always returns 1.
 */
package rx.exceptions;

public class _u6dfu6e0u6e2u6e3u6e2 {

    public static int _۟۠ۡ۟ۢ() {
        return 1;
    }
}
