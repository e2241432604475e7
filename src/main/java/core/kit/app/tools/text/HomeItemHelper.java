/*
 * homeLevel takes no input, keeps no state and always returns 1.
 */
package core.kit.app.tools.text;

public class HomeItemHelper {

    public static int homeLevel() {
        return 1;
    }
}
