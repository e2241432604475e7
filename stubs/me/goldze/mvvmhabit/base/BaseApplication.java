package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Stand-in for MVVMHabit's BaseApplication: the Application every screen and view model reaches
 * through getInstance().
 */
public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
