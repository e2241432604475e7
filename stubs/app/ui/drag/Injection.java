package app.ui.drag;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the FloatWindow library's FloatLifecycle, under the app's renamed package: shows the
 * float whenever an activity that it is filtered to comes to the front (the listed activities when
 * show is true, all others when false).
 */
public class Injection implements Application.ActivityLifecycleCallbacks {

    public boolean show;
    public Class[] activities;
    public ShowListener listener;

    public Injection(Context context, boolean show, Class[] activities, ShowListener listener) {
        this.show = show;
        this.activities = activities;
        this.listener = listener;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean listed = false;
        for (Class type : activities) {
            listed |= type.isInstance(activity);
        }
        if (listed == show) {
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
