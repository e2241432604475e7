/*
 * Its one static method takes no input and always returns -1.
 */
package app.strings.bulk;

public class u6e5u6e6u6e0u6df {

    public static int _۟ۥۧۧ۟() {
        return -1;
    }
}
