/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.xor3;

public class XorCodec {

    public static int codecLevel() {
        return 1;
    }
}
