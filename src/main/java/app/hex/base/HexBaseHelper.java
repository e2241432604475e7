/*
 * One stateless static method, resetSpan, always returns 1 and changes no state.
 */
package app.hex.base;

public class HexBaseHelper {

    public static int resetSpan() {
        return 1;
    }
}
