/*
 * Hooks into the application's activity lifecycle and calls the listener when a matching screen
 * resumes. Registering a new instance unregisters the one before it, so one Injection is active at
 * a time. Every other lifecycle callback does nothing.
 */
package app.ui.drag;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;

import base.kit.app.util.floatwindow.FloatWindow;

/**
 * Watches the app's screens and tells the listener when one comes to the front that the floating
 * view is shown on: a screen among activities gets show, every other screen gets the opposite. Once
 * the floating window is destroyed, no screen shows it.
 */
public class Injection implements Application.ActivityLifecycleCallbacks {
    /**
     * The one registered instance, kept so that the next constructor can unregister it.
     */
    private static Injection current;
    public final boolean show;
    public final Class<?>[] activities;
    public final ShowListener listener;

    public Injection(Context context, boolean show, Class<?>[] activities, ShowListener listener) {
        this.show = show;
        this.activities = activities;
        this.listener = listener;
        // only the newest floating window's listens: the one before it stops
        Application application = (Application) context.getApplicationContext();
        if (current != null) {
            application.unregisterActivityLifecycleCallbacks(current);
        }
        current = this;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The screen matches when its membership in activities equals show. With show true, only
        // listed screens call onShow; with show false, only unlisted ones do. The check runs on
        // every resume, including a return from another screen.
        if (FloatWindow.get() != null && Arrays.asList(activities).contains(activity.getClass()) == show) {
            listener.onShow();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
