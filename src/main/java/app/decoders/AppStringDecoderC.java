/*
 * One stateless static method, readFlag, always returns -1 and has no side effects.
 */
package app.decoders;

public class AppStringDecoderC {

    public static int readFlag() {
        return -1;
    }
}
