/*
 * Keeps two caches of adapter configurations: custom adapters registered by network name, and
 * built-in ones cached by class name. Both token methods look in the custom map first. When
 * nothing is registered there, the network name is mapped to a class name through
 * DefaultAdapterClasses, and the instance is taken from the cache or created by reflection with an
 * empty constructor and then cached. Both maps are ConcurrentHashMap instances, so threads can
 * read and fill them without extra locking.
 */
package app.adapter.strings;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.config.DefaultAdapterClasses;
import com.bytedance.msdk.adapter.config.ITTAdapterConfiguration;
import com.bytedance.msdk.adapter.util.Preconditions;
import com.bytedance.msdk.adapter.util.Reflection;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 适配器配置类注册管理器
 */
public class AdapterConfigRegistry {

    // Key 是适配器类名
    private final Map<String, ITTAdapterConfiguration> adapterConfigs = new ConcurrentHashMap<>();

    /**
     * Keyed by the network name given to registerCustomAdapter, and checked before the built-in
     * configs in both token methods.
     */
    private final Map<String, GMCustomAdapterConfiguration> customAdapterConfigs = new ConcurrentHashMap<>();

    /**
     * A later call with the same name replaces the earlier entry, and ConcurrentHashMap throws
     * NullPointerException for a null name or configuration.
     */
    public void registerCustomAdapter(String adnName, GMCustomAdapterConfiguration configuration) {
        customAdapterConfigs.put(adnName, configuration);
    }

    public GMCustomAdapterConfiguration getCustomAdapter(String adnName) {
        // A null or empty name returns null before the lookup, so ConcurrentHashMap never sees a
        // null key here.
        return TextUtils.isEmpty(adnName) ? null : customAdapterConfigs.get(adnName);
    }

    /**
     * 获取bidding token
     * @param context 上下文
     * @param params 配置参数
     * @param adnName 适配器名称
     */
    public String getBiddingToken(Context context, Map<String, Object> params, String adnName) {
        Preconditions.checkNotNull(context);
        GMCustomAdapterConfiguration customConfig = getCustomAdapter(adnName);
        if (customConfig != null) {
            return customConfig.getBiddingToken(context, params);
        }

        // Reached only when no custom adapter is registered under this name; the result is null
        // when the name maps to no class or the class cannot be created.
        ITTAdapterConfiguration config = getAdapterConfig(adnName);
        if (config == null) {
            return null;
        }
        return config.getBiddingToken(context, params);
    }

    /**
     * 获取bidding token
     * @param context 上下文
     * @param params 配置参数
     * @param adnName 适配器名称
     */
    public Map<String, Object> getBiddingTokenMap(Context context, Map<String, Object> params, String adnName) {
        Preconditions.checkNotNull(context);
        GMCustomAdapterConfiguration customConfig = getCustomAdapter(adnName);
        if (customConfig != null) {
            // Custom adapters only supply a token and SDK info, so the map is built here under
            // "buyerId" and "sdkInfo", while built-in configs build their own map.
            Map<String, Object> result = new HashMap<>();
            result.put("buyerId", customConfig.getBiddingToken(context, params));
            result.put("sdkInfo", customConfig.getSdkInfo(context, params));
            return result;
        }

        ITTAdapterConfiguration config = getAdapterConfig(adnName);
        if (config == null) {
            return null;
        }
        return config.getBiddingTokenMap(context, params);
    }

    /**
     * 获取所有的适配器配置
     */
    public Map<String, ITTAdapterConfiguration> getAdapterConfigs() {
        // Each default class name reuses a cached instance or creates one, and a class that fails
        // to load is skipped, so the map can hold fewer entries than the set.
        Set<String> classNames = DefaultAdapterClasses.getClassNamesSet();

        for (String className : classNames) {
            ITTAdapterConfiguration config = null;
            try {
                if (adapterConfigs.containsKey(className)) {
                    config = adapterConfigs.get(className);
                }
                if (config == null) {
                    config = Reflection.instantiateClassWithEmptyConstructor(className, ITTAdapterConfiguration.class);
                    if (config != null) {
                        adapterConfigs.put(className, config);
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }

        // Returns the internal map itself, so changes made by callers alter the cache.
        return adapterConfigs;
    }

    /**
     * 通过 ADN 名称获取适配器配置
     *
     * @param adn ADN 名称
     * @return 适配器配置
     */
    public ITTAdapterConfiguration getAdapterConfig(String adn) {
        // 获取适配器配置类名
        String className = DefaultAdapterClasses.getClassNameByAdnName(adn);

        // A network name with no known class gives an empty class name and returns null without
        // touching the cache.
        if (TextUtils.isEmpty(className)) {
            return null;
        }

        ITTAdapterConfiguration config = adapterConfigs.get(className);

        // Two threads can both create an instance for the same class; the later put wins, and each
        // caller still returns the instance it made.
        if (config == null) {
            try {
                config = Reflection.instantiateClassWithEmptyConstructor(className, ITTAdapterConfiguration.class);
            } catch (Throwable e) {
                // The assignment never completed, so this returns null.
                return config;
            }
            if (config != null) {
                try {
                    adapterConfigs.put(className, config);
                } catch (Throwable e) {
                    // ignored
                }
            }

        }
        return config;
    }
}
