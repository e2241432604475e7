/*
 * One stateless static method, reset, always returns 1 and changes no state.
 */
package app.flow.media.frame;

public class FrameSink {

    public static int reset() {
        return 1;
    }
}
