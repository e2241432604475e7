/*
 * One static method that always returns 1 and reads no state.
 */
package app.crypto.strings.v2;

public class _u6e8u6e0u6e5u6e7 {

    public static int ۥۧۧۨ() {
        return 1;
    }
}
