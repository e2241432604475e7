/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.codec.digest;

public class DigestCounter {

    public static int count() {
        return 1;
    }
}
