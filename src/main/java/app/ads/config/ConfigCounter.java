/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.ads.config;

public class ConfigCounter {

    public static int count() {
        return 1;
    }
}
