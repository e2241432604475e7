/*
 * legacyCheck checks nothing and always returns 1.
 */
package app.strings.legacy;

public class LegacyXorDecoder {

    public static int legacyCheck() {
        return 1;
    }
}
