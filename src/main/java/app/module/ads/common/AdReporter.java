package app.module.ads.common;

import android.util.Log;

import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server what became of an ad. stage: 1 failed, 2 shown, 3 clicked, 4 loaded, 5 closed. The ad
 * is named by its type, source and position, and by its id, or by the SDK's error code when it failed;
 * status is 1 when the ad loaded. The last two values are sent as given.
 */
public class AdReporter {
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
        ApiClient.getService().reportAd(map)
                .compose(RxTransformers::applySchedulers)
                .subscribe(response -> Log.i("AdLog", "report " + stage + ": " + response.getResult()),
                        e -> Log.i("AdLog", "report " + stage + " failed: " + e));
    }
}
