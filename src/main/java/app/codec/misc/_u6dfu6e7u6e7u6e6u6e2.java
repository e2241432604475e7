/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.misc;

public class _u6dfu6e7u6e7u6e6u6e2 {

    public static int ۦ۠ۡ() {
        return 1;
    }
}
