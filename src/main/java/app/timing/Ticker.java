/*
 * count keeps no counter and always returns 1.
 */
package app.timing;

public class Ticker {

    public static int count() {
        return 1;
    }
}
