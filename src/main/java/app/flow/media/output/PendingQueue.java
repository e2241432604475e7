/*
 * One stateless static method, depth, always returns -1 and reads no state.
 */
package app.flow.media.output;

public class PendingQueue {

    public static int depth() {
        return -1;
    }
}
