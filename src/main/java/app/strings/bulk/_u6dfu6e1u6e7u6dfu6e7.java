/*
 * Its one static method takes no input and always returns -1.
 */
package app.strings.bulk;

public class _u6dfu6e1u6e7u6dfu6e7 {

    public static int _ۣۣۧ۟() {
        return -1;
    }
}
