/*
 * viewReady always returns 1; the class has no fields.
 */
package app.crypto.view.layer;

public class CryptoViewHelper {

    public static int viewReady() {
        return 1;
    }
}
