package tracker;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Helpers for the tracker payloads: the JSON form of a payload's map and its size in bytes.
 */
public final class TrackerUtils {

    private TrackerUtils() {
    }

    /**
     * Size of the text as UTF-8 bytes.
     */
    public static long getByteLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    public static JSONObject mapToJson(Map map) {
        return new JSONObject(map);
    }
}
