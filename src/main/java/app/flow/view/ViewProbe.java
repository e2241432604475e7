/*
 * One stateless static method, level, always returns -1 and reads no state.
 */
package app.flow.view;

public class ViewProbe {

    public static int level() {
        return -1;
    }
}
