/*
 * One static method that always returns 1 and reads no state.
 */
package app.crypto.r1;

public class _u6e2u6e2u6e0u6e8 {

    public static int _۟ۢۦ۠ۦ() {
        return 1;
    }
}
