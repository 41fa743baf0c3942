/*
 * Walks a JSON tree recursively. The two public convert overloads loop over keys or indexes and
 * pass each value to convertValue, which calls back into them for nested objects and arrays. A
 * null input gives an empty mutable container, never null. For example, {"a":[1,null]} becomes a
 * map whose key "a" holds the list [1, null].
 */
package com.dorvinia.cylavik.audio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a JSONObject into plain Java values for map-based reporting: objects become Maps, arrays
 * become Lists, JSONObject.NULL becomes null, and everything else is kept as it is.
 */
public final class JsonConverter {

    private JsonConverter() {
    }

    public static Map<String, Object> convert(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The key comes from keys(), so opt finds a value; the HashMap does not keep the JSON
            // key order.
            map.put(key, convertValue(object.opt(key)));
        }
        return map;
    }

    public static List<Object> convert(JSONArray array) {
        List<Object> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(convertValue(array.opt(i)));
        }
        return list;
    }

    private static Object convertValue(Object value) {
        if (value instanceof JSONObject) {
            return convert((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return convert((JSONArray) value);
        }
        // JSONObject.NULL is one sentinel object compared by identity; without this check, callers
        // would get the sentinel instead of null.
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
