/*
 * Starts app-wide state in onCreate. It sets up AppContext, initialises GMAdManagerHolder with the
 * app id string resource, and then restores the saved ad config JSON into adInfoEntry.
 */
package com.ys.resemble.app;

import com.google.gson.Gson;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.adconfig.GMAdManagerHolder;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.entity.ApiconfEntry;

import java.util.List;

import app.common.core.util.AppConfig;
import app.ui.toast.AppContext;
import app.ui.toast.StringUtils;
import me.goldze.mvvmhabit.base.BaseApplication;

public class AppApplication extends BaseApplication {
    // The port of the local HLS proxy, set once it has started.
    public static int port;
    // The ads of each position; empty until the ad config is loaded.
    public static AdInfoEntry adInfoEntry = new AdInfoEntry();
    /**
     * Never assigned here, so it stays null until other code sets it.
     */
    public static List<ApiconfEntry> apiList;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        GMAdManagerHolder.init(this, getString(R.string.gromore_app_id));
        // When no config is saved, the empty AdInfoEntry created with the field stays in place.
        if (!StringUtils.isEmpty(AppConfig.getAdConfig())) {
            adInfoEntry = new Gson().fromJson(AppConfig.getAdConfig(), AdInfoEntry.class);
        }
    }
}
