/*
 * Wraps the server's ad-report and public-settings calls. report packs the stage and ad details
 * into a map and sends it on the schedulers from RxTransformers, only logging the reply or the
 * error. Both loaders go through loadPublicConf, which asks for the settings named by key and
 * passes the parsed JSON object to its callback only when the reply is ok and carries a result. No
 * caller gets a result back; every effect happens inside the callbacks.
 */
package app.module.ads.common;

import android.util.Log;

import app.codec.hexxor.ApiClient;
import app.codec.xorpad.AdListEvent;
import app.codec.xorpad.AdLoadEvent;
import app.codec3.RxTransformers;
import app.common.core.util.AppConfig;
import app.ui.toast.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.entity.AdInfoEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Tells the server what became of an ad. stage: 1 failed, 2 shown, 3 clicked, 4 loaded, 5 closed. The ad
 * is named by its type, source and position, and by its id, or by the SDK's error code when it failed;
 * status is 1 when the ad loaded. The last two values are sent as given.
 */
public class AdReporter {
    /**
     * A fresh HashMap is built on each call, so reports sent at the same time share no state; the
     * map keys are the field names the reportAd request sends.
     */
    public static void report(int stage, int adType, int adSourceId, int position, int adId, int status,
                              int value1, int value2) {
        Map<String, Object> map = new HashMap<>();
        map.put("stage", stage);
        map.put("ad_type", adType);
        map.put("ad_source_id", adSourceId);
        map.put("position", position);
        map.put("ad_id", adId);
        map.put("status", status);
        map.put("value1", value1);
        map.put("value2", value2);
        // Nothing waits for the reply: a failed report is only logged and is never retried.
        ApiClient.getService().reportAd(map)
                .compose(RxTransformers::applySchedulers)
                .subscribe(response -> Log.i("AdLog", "report " + stage + ": " + response.getResult()),
                        e -> Log.i("AdLog", "report " + stage + " failed: " + e));
    }

    /**
     * Loads the ads of every position (the ad config) from the server's public settings named by key: the
     * app shows them from now on and keeps them for its next start. Announced, the main screen is told that
     * they have loaded (its notice and its ad list).
     */
    public static void loadAdConfig(String key) {
        loadAdConfig(key, false);
    }

    /**
     * announce affects only the two bus posts; saving and parsing happen on every successful
     * reply.
     */
    public static void loadAdConfig(String key, boolean announce) {
        loadPublicConf(key, conf -> {
            // The raw ads JSON is saved first, for the next start, and then parsed into the
            // AdInfoEntry that the running app reads.
            AppConfig.setAdConfig(conf.get("ads").toString());
            AppApplication.adInfoEntry = new Gson().fromJson(conf.get("ads"), AdInfoEntry.class);
            // Both events go out only after adInfoEntry is set, so listeners see the new config.
            if (announce) {
                RxBus.getDefault().post(new AdLoadEvent());
                RxBus.getDefault().post(new AdListEvent());
            }
        });
    }

    /**
     * Loads how long and how often ads show (the ad settings) from the server's public settings; without
     * refresh, settings already kept stay.
     */
    public static void loadAdSettings(boolean refresh) {
        // Without refresh, a non-empty saved copy wins and no request is made; an empty or missing
        // copy always triggers a load.
        if (!refresh && !StringUtils.isEmpty(AppConfig.getAdSettings())) {
            return;
        }
        loadPublicConf("", conf -> {
            AppConfig.setAdViewTime(conf.get("ad_view_time").getAsInt());
            AppConfig.setShowAdTime(conf.get("show_ad_time").getAsInt());
            AppConfig.setTodayViewAd(conf.get("today_view_ad").getAsInt());
            AppConfig.setAdDownloadNum(conf.get("ad_download_num").getAsInt());
            AppConfig.setHideAd(conf.get("hide_ad").getAsInt());
            AppConfig.setShowOpenScreenAdTime(conf.get("show_open_screen_ad_time").getAsInt());
            // The whole object is saved last, as the marker the early return checks; if reading a
            // value above throws, the marker stays unset and the next call without refresh loads
            // again.
            AppConfig.setAdSettings(conf.toString());
        });
    }

    private static void loadPublicConf(String key, Consumer<JsonObject> use) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        ApiClient.getService().getPublicSysConf(map)
                .compose(RxTransformers::applySchedulers)
                .subscribe(response -> {
                    // A reply that is not ok, or has a null result, is dropped and the callback
                    // never runs.
                    if (response.isOk() && response.getResult() != null) {
                        // The result is a JSON string; getAsJsonObject throws if it parses to an
                        // array or a primitive.
                        use.accept(JsonParser.parseString(response.getResult()).getAsJsonObject());
                    }
                }, e -> Log.i("AdLog", "public settings failed: " + e));
    }
}
