/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.flags;

public class _u6dfu6e2u6e2u6e8u6e1 {

    public static int _۠ۤۧ۠() {
        return 1;
    }
}
