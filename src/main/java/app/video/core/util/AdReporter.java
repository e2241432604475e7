package app.video.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.entity.AdInfoEntry;

import java.util.HashMap;

import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;
import app.common.core.util.AppConfig;

// The ads follow the account: once the device refresh has stored the user's settings (init, preload)
// and once the user has signed out (report, flush), the public config is fetched again and its ad
// positions replace AppApplication.adInfoEntry. The values the callers pass are not used.
public class AdReporter {

    public static void init(int value) {
        reload();
    }

    public static void preload(int value) {
        reload();
    }

    public static void report(boolean first, boolean second) {
        reload();
    }

    public static void flush() {
        reload();
    }

    private static void reload() {
        ApiClient.getService().getPublicSysConf(new HashMap<>())
                .compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(response -> {
                    if (response.isOk() && response.getResult() != null) {
                        AppConfig.savePublicSysConf(response.getResult());
                        JsonObject config = JsonParser.parseString(response.getResult()).getAsJsonObject();
                        if (config.has("ads")) {
                            AppApplication.adInfoEntry = new Gson().fromJson(config.get("ads"), AdInfoEntry.class);
                        }
                    }
                }, e -> {
                });
    }
}
