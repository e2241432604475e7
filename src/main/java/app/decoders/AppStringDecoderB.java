/*
 * One stateless static method, run, always returns 1 and has no side effects.
 */
package app.decoders;

public class AppStringDecoderB {

    public static int run() {
        return 1;
    }
}
