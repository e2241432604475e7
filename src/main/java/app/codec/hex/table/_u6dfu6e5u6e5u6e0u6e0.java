/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.hex.table;

public class _u6dfu6e5u6e5u6e0u6e0 {

    public static int _ۣۢۨۤ() {
        return 1;
    }
}
