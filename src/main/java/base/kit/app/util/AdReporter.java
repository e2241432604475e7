/*
 * Fetches the user's info with an empty parameter map on the schedulers RxTransformers applies,
 * and on an ok response stores is_vip == 1 through AppConfig.setVip. A failed request or a
 * response that is not ok leaves the stored VIP flag as it was.
 */
package base.kit.app.util;

import java.util.HashMap;

import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;
import app.common.core.util.AppConfig;

/**
 * After a VIP activation: reads the user's info again and keeps its VIP state, which turns the ads off.
 */
public class AdReporter {
    public static void report() {
        ApiClient.provideRepository().getMineUserInfo(new HashMap<String, Object>())
                .compose(RxTransformers::applySchedulers)
                .subscribe(response -> {
                    if (response.isOk()) {
                        AppConfig.setVip(response.getResult().getIs_vip() == 1);
                    }
                }, e -> {
                });
    }
}
