/*
 * Static helpers over a private SharedPreferences file named list_cache. Lists are stored as Gson
 * JSON under the key plus the class name of their first element. They are read back under the key
 * plus the requested class, so a write and a read meet only when those names match. Rank freshness
 * is one stored timestamp, compared against a minute count taken from AppConfig.
 */
package app.common.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Lists kept between runs (as JSON, by key and by the type of their elements) so a screen can show them
 * before the network answers, and the time the rank lists were last fetched. Lists of other types put
 * under the same key stay apart.
 */
public class CacheUtils {
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("list_cache", Context.MODE_PRIVATE);
    }

    public static <T> List<T> getList(String key, Class<T> cls) {
        // Returns null when nothing is stored under this key and class.
        String json = prefs().getString(key + cls.getName(), null);
        return json == null ? null : gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static void putList(String key, List<?> list) {
        // The suffix comes from the first element's runtime class, so a subclass instance files
        // the list under the subclass's name. An empty or null list gets no class suffix, so
        // getList with a class finds nothing there and returns null.
        String type = list == null || list.isEmpty() ? "" : list.get(0).getClass().getName();
        prefs().edit().putString(key + type, gson.toJson(list)).apply();
    }

    /** Notes that the rank lists were fetched just now. */
    public static void prepare() {
        prefs().edit().putLong("rank_fetched_at", System.currentTimeMillis()).apply();
    }

    /**
     * Passing false leaves the stored time unchanged rather than clearing it.
     */
    public static void setRankCacheFlag(boolean fetched) {
        if (fetched) {
            prepare();
        }
    }

    /** True when the rank lists are older than the given number of minutes, or no valid time is set. */
    public static boolean isCacheExpired(String minutes) {
        try {
            long age = System.currentTimeMillis() - prefs().getLong("rank_fetched_at", 0);
            // With no stored time, the age counts from the epoch and is expired. For example, "30"
            // gives a limit of 1,800,000 ms. minutes must not be null; a non-numeric value throws
            // and is treated as expired.
            return age > Long.parseLong(minutes.trim()) * 60_000L;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static boolean isRefreshEnabled() {
        return isCacheExpired(AppConfig.getRankCacheTime());
    }
}
