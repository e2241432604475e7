/*
 * delta takes no input and always returns -1.
 */
package app.text.lookup;

public class XorLookupDelta {

    public static int delta() {
        return -1;
    }
}
