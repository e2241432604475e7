/*
 * A single static method that always returns 1; the class holds no state.
 */
package app.crypto.misc;

public class XorStringTableFive {

    public static int tableReady() {
        return 1;
    }
}
