/*
 * Has one static method that takes nothing and always returns 1.
 */
package app.action.common;

public class ActionHelperD {

    public static int actionState() {
        return 1;
    }
}
