/*
 * decodeState takes no input, decodes nothing, and always returns 1.
 */
package app.strings.codec;

public class CodecStringDecoder {

    public static int decodeState() {
        return 1;
    }
}
