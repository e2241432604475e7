/*
 * Holds one static method that always returns the constant 1.
 */
package protect.core.runtime.strings.text;

public class _u6dfu6e5u6e7u6e0u6e3 {

    public static int _ۣۣ۠ۧ() {
        return 1;
    }
}
