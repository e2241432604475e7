/*
 * Its one static method takes no arguments and always returns 1.
 */
package app.text.xor;

public class _u6e4u6dfu6dfu6e6 {

    public static int ۦۨۦ() {
        return 1;
    }
}
