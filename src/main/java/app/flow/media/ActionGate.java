/*
 * One stateless static method, open, always returns 1 and reads no state.
 */
package app.flow.media;

public class ActionGate {

    public static int open() {
        return 1;
    }
}
