/*
 * One stateless static method, level, always returns the constant 1.
 */
package app.flow.cache;

public class CacheProbe {

    public static int level() {
        return 1;
    }
}
