/*
 * One stateless static method, sync, always returns 1 and changes no state.
 */
package app.home.item;

public class HomeItemState {

    public static int sync() {
        return 1;
    }
}
