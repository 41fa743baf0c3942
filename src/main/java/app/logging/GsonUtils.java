/*
 * Shares one Gson with HTML escaping turned off, so characters such as < and = stay literal in the
 * output. fromJson returns null for null or empty input instead of parsing it.
 */
package app.logging;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static Object fromJson(String json, Class clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
