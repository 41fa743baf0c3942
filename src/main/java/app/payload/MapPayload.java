/*
 * A general a_2 payload backed by a map of key-value pairs, serialised to JSON by toString, with
 * b() giving the byte length of that JSON. Entries come in through the interface's string method
 * a, through put for any object, or through putAll for a whole map. The single-entry methods skip
 * a missing value with a warning instead of throwing.
 */
package app.payload;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.meizu.cloud.pushsdk.d.a.a_2;

import java.util.HashMap;
import java.util.Map;

import tracker.TrackerLogger;
import tracker.TrackerUtils;

public class MapPayload implements a_2 {
    public final String tag = MapPayload.class.getSimpleName();
    public final HashMap params = new HashMap();

    public MapPayload() {
    }

    @Override
    public Map a() {
        return this.params;
    }

    @Override
    public void a(String key, String value) {
        MethodTracer.i(101236);
        // Strings that are null or empty are skipped; put checks only for null, so put(key, "")
        // does store an empty value.
        if (value == null || value.isEmpty()) {
            TrackerLogger.warn(this.tag, "The keys value is empty, returning without adding key: " + key);
            MethodTracer.o(101236);
            return;
        }
        // A later value for the same key overwrites the earlier one.
        this.params.put(key, value);
        MethodTracer.o(101236);
    }

    @Override
    public long b() {
        MethodTracer.i(101240);
        long size = TrackerUtils.getByteLength(toString());
        MethodTracer.o(101240);
        return size;
    }

    public void put(String key, Object value) {
        MethodTracer.i(101237);
        if (value == null) {
            TrackerLogger.warn(this.tag, "The keys value is empty, returning without adding key: " + key);
            MethodTracer.o(101237);
            return;
        }
        this.params.put(key, value);
        MethodTracer.o(101237);
    }

    public void putAll(Map map) {
        MethodTracer.i(101238);
        if (map == null) {
            TrackerLogger.warn(this.tag, "Map passed in is null, returning without adding map.");
        } else {
            // The entries are copied without checking their values, so null or empty values inside
            // the map are stored as-is.
            this.params.putAll(map);
        }
        MethodTracer.o(101238);
    }

    @Override
    public String toString() {
        MethodTracer.i(101239);
        String json = TrackerUtils.mapToJson(this.params).toString();
        MethodTracer.o(101239);
        return json;
    }
}
