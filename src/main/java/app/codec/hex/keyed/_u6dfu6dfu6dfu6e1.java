/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.hex.keyed;

public class _u6dfu6dfu6dfu6e1 {

    public static int _ۣ۟۠ۨ۠() {
        return 1;
    }
}
