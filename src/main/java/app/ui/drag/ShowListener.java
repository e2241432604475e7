/*
 * Injection calls onShow when a matching screen resumes.
 */
package app.ui.drag;

/**
 * Told when a screen that the floating view is shown on comes to the front.
 */
public interface ShowListener {
    void onShow();
}
