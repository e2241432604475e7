package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Stand-in for MVVMHabit's BaseApplication: the Application every screen and view model reaches
 * through getInstance().
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        // This returns null before onCreate, while MVVMHabit's throws.
        return sInstance;
    }
}
