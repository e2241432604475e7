/*
 * Holds one static method that takes no arguments and always returns 1.
 */
package retrofit2.http;

public class _u6dfu6e0u6e3u6e1u6e8 {

    public static int _ۣۧۧۢ() {
        return 1;
    }
}
