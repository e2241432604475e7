/*
 * One static method that always returns -1 and reads no state.
 */
package app.crypto.strings.v4;

public class _u6dfu6e7u6e5u6e4u6e2 {

    public static int _ۣۣۡۨ() {
        return -1;
    }
}
