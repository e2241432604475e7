/*
 * Offers one static method, tableStep, which always returns 1 and keeps no state.
 */
package app.crypto.xor;

public class XorStringTableTwo {

    public static int tableStep() {
        return 1;
    }
}
