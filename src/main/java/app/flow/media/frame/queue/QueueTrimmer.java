/*
 * One stateless static method, trim, always returns 1 and changes no state.
 */
package app.flow.media.frame.queue;

public class QueueTrimmer {

    public static int trim() {
        return 1;
    }
}
