/*
 * A single static method that always returns -1, reading no state.
 */
package app.xor.primary;

public class _u6e3u6e5u6e6u6e5 {

    public static int _۟۟۟ۢۨ() {
        return -1;
    }
}
