/*
 * Its one static method takes no arguments and always returns 1.
 */
package app.strings.core;

public class _u6e8u6e5u6e4u6e1 {

    public static int ۥ۠۠() {
        return 1;
    }
}
