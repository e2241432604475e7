/*
 * Has one static method that takes nothing and always returns -1.
 */
package app.codec.dec;

public class _u6dfu6e6u6e5u6e0u6e5 {

    public static int _۟ۥۡۢ۟() {
        return -1;
    }
}
