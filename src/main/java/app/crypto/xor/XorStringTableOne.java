/*
 * tableReady always returns 1; the class keeps no state.
 */
package app.crypto.xor;

public class XorStringTableOne {

    public static int tableReady() {
        return 1;
    }
}
