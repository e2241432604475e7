package app.ui.drag;

/**
 * Stand-in for the FloatWindow library's LifecycleListener, under the app's renamed package.
 */
public interface ShowListener {
    void onShow();
}
