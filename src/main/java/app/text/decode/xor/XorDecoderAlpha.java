/*
 * readCount counts nothing and always returns 1.
 */
package app.text.decode.xor;

public class XorDecoderAlpha {

    public static int readCount() {
        return 1;
    }
}
