/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.ads.core;

public class ScaleHolder {

    public static int run() {
        return 1;
    }
}
