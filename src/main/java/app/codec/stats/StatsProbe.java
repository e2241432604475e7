/*
 * Has one static method that takes nothing and always returns -1.
 */
package app.codec.stats;

public class StatsProbe {

    public static int level() {
        return -1;
    }
}
