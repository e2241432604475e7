/*
 * advance takes no input, keeps no state and always returns 1.
 */
package core.kit.app.common.guard;

public class SequenceGuard {

    public static int advance() {
        return 1;
    }
}
