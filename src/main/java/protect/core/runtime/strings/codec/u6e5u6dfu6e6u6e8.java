/*
 * Holds one static method that always returns the constant 1.
 */
package protect.core.runtime.strings.codec;

public class u6e5u6dfu6e6u6e8 {

    public static int _ۧۡۤۦ() {
        return 1;
    }
}
