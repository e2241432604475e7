/*
 * A single stateless static method, innerState, always returns the constant 1.
 */
package app.decode.inner;

public class HexXorDecoderInner {

    public static int innerState() {
        return 1;
    }
}
