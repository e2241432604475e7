/*
 * Two stateless static methods return fixed values: check always gives -1 and reset always gives
 * 1.
 */
package app.decode.hash;

public class HashDecoder {

    public static int check() {
        return -1;
    }

    public static int reset() {
        return 1;
    }
}
