/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.ads.render.view;

public class RenderReset {

    public static int reset() {
        return 1;
    }
}
