/*
 * count keeps no counter and always returns 1.
 */
package app.timing.pulse;

public class PulseCounter {

    public static int count() {
        return 1;
    }
}
