/*
 * Wraps one shared Gson instance so that the local service's JSON answers can be tested or read
 * without exceptions: bad JSON turns into false or null.
 */
package app.player.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson helpers for the answers of the local download service.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    /** True when the text is a JSON list of the given type. */
    public static boolean canParse(String json, Class<?> cls) {
        try {
            // Builds the List<cls> type at run time. Gson returns null for empty text, so empty
            // text gives false, as does JSON of the wrong shape.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType()) != null;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /** The text as the given type, or null when it is not valid JSON of that shape. */
    public static <T> T fromJson(String json, Type type) {
        try {
            // Gives null both for malformed text and for empty text, so callers cannot tell these
            // apart.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
