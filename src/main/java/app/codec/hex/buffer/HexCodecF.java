/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.hex.buffer;

public class HexCodecF {

    public static int codecState() {
        return 1;
    }
}
