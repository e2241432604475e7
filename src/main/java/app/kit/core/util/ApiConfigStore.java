/*
 * Serialises the list with Gson and stores it in the private api_conf preferences under key. apply
 * writes in the background, and a later save with the same key replaces the earlier list.
 */
package app.kit.core.util;

import android.content.Context;

import com.google.gson.Gson;
import com.ys.resemble.entity.ApiconfEntry;

import java.util.List;

/**
 * Keeps the spare API addresses the server hands out, as JSON under the given key.
 */
public class ApiConfigStore {

    public static void save(Context context, String key, List<ApiconfEntry> list) {
        context.getSharedPreferences("api_conf", Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(list)).apply();
    }
}
