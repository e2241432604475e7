/*
 * readLength reads nothing and always returns -1.
 */
package app.strings.codec;

public class TrailingStringDecoder {

    public static int readLength() {
        return -1;
    }
}
