/*
 * One stateless static method, pass, always returns 1 and reads no state.
 */
package app.flow.entry;

public class EntryGate {

    public static int pass() {
        return 1;
    }
}
