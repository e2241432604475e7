/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.ads.render;

public class ProgressHider {

    public static int count() {
        return 1;
    }
}
