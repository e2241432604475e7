/*
 * shortLevel takes no input and always returns 1.
 */
package app.text.decode2;

public class ShortXorDecoder {

    public static int shortLevel() {
        return 1;
    }
}
