/*
 * checkLevel takes no input, keeps no state and always returns -1.
 */
package core.kit.app.ui.dialog.extra;

public class DialogStateCheck {

    public static int checkLevel() {
        return -1;
    }
}
