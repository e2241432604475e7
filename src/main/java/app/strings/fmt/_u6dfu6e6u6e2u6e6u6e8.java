/*
 * Its one static method takes no arguments and always returns 1.
 */
package app.strings.fmt;

public class _u6dfu6e6u6e2u6e6u6e8 {

    public static int ۦۣۣۢ() {
        return 1;
    }
}
