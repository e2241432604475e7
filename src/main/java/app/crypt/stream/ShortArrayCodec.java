/*
 * Two static methods that return fixed values, -1 and 1, without reading any state.
 */
package app.crypt.stream;

public class ShortArrayCodec {

    public static int arrayState() {
        return -1;
    }

    public static int flush() {
        return 1;
    }
}
