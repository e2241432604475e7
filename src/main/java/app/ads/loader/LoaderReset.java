/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.ads.loader;

public class LoaderReset {

    public static int reset() {
        return 1;
    }
}
