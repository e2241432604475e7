/*
 * One static method that always returns 1 and reads no state.
 */
package app.crypto.strings.v2;

public class _u6e4u6e0u6e2u6e7 {

    public static int _ۣ۟ۤ۟ۨ() {
        return 1;
    }
}
