/*
 * Has one static method that takes nothing and always returns -1.
 */
package app.ads.config;

public class ConfigProbe {

    public static int level() {
        return -1;
    }
}
