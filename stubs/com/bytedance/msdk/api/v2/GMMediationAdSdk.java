package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.adapter.config.DefaultAdapterClasses;

import java.util.HashMap;
import java.util.Map;

import app.adapter.strings.AdapterConfigRegistry;

/**
 * Stand-in for the GroMore mediation SDK (not served). Initialising keeps the app's config and
 * builds the configuration of each mediated ad network through the SDK's AdapterConfigRegistry; a
 * load then asks each network for its bidding token.
 */
public class GMMediationAdSdk {
    private static GMAdConfig config;
    private static AdapterConfigRegistry registry;

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        registry = new AdapterConfigRegistry();
        Log.i("GroMore", "init app " + adConfig.appId + ", networks " + registry.getAdapterConfigs().size());
    }

    /**
     * This is true as soon as initialize has run, while GroMore's reports whether its remote
     * configuration has arrived, which comes later.
     */
    public static boolean configLoadSuccess() {
        return registry != null;
    }

    public static Map<String, Map<String, Object>> requestBiddingTokens(Context context, String adUnitId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", config.appId);
        params.put("adUnitId", adUnitId);
        Map<String, Map<String, Object>> tokens = new HashMap<>();
        for (String adn : DefaultAdapterClasses.ADN_CLASSES.keySet()) {
            tokens.put(adn, registry.getBiddingTokenMap(context, params, adn));
        }
        return tokens;
    }
}
