package com.ys.resemble.app;

import app.ui.toast.AppContext;
import me.goldze.mvvmhabit.base.BaseApplication;

public class AppApplication extends BaseApplication {
    // The port of the local HLS proxy, set once it has started.
    public static int port;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
