package base.kit.app.util.floatwindow;

/**
 * Stand-in for the FloatWindow library's IFloatWindow (com.yhao.floatwindow, served by no registry):
 * a floating window that can be shown and hidden. The app's app.ui.drag.DraggableAdController is its
 * implementation.
 */
public abstract class Tracker {

    public abstract void show();

    public abstract void hide();
}
