/*
 * check always returns -1 and level always returns 1; neither reads any state.
 */
package app.support.state;

public class StateProbe {

    public static int check() {
        return -1;
    }

    public static int level() {
        return 1;
    }
}
