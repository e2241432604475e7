/*
 * Subclasses decide how show and hide act; FloatWindow.destroy calls hide.
 */
package base.kit.app.util.floatwindow;

/**
 * A floating window over the app's screens.
 */
public abstract class Tracker {
    public abstract void show();

    public abstract void hide();
}
