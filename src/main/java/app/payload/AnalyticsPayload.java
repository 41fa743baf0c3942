/*
 * Holds a schema under "sa" and an optional date under "dt" in a map, serialised to JSON by
 * toString, for the push SDK's a_2 payload interface. The constructor sets both through the same
 * chainable methods callers can use later. The interface's string-pair method only logs a warning
 * and stores nothing, so content enters only through withSchema and withDate; b() reports the byte
 * length of the JSON.
 */
package app.payload;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.meizu.cloud.pushsdk.d.a.a_2;

import java.util.HashMap;
import java.util.Map;

import tracker.Preconditions;
import tracker.TrackerLogger;
import tracker.TrackerUtils;

public class AnalyticsPayload implements a_2 {
    public final String tag = AnalyticsPayload.class.getSimpleName();
    public final HashMap params = new HashMap();

    public AnalyticsPayload(String schema, Object date) {
        withSchema(schema);
        withDate(date);
    }

    public AnalyticsPayload withDate(Object date) {
        MethodTracer.i(101232);
        // A null date is ignored, leaving any earlier "dt" entry in place.
        if (date == null) {
            MethodTracer.o(101232);
            return this;
        }
        this.params.put("dt", date);
        MethodTracer.o(101232);
        return this;
    }

    public AnalyticsPayload withSchema(String schema) {
        MethodTracer.i(101231);
        // A null or empty schema fails in Preconditions before the map is touched.
        Preconditions.checkNotNull(schema, "schema cannot be null");
        Preconditions.checkArgument(!schema.isEmpty(), "schema cannot be empty.");
        this.params.put("sa", schema);
        MethodTracer.o(101231);
        return this;
    }

    @Override
    public Map a() {
        // Returns the live map itself, so changes made through it show up in later toString and
        // b() results.
        return this.params;
    }

    @Override
    public void a(String key, String value) {
        MethodTracer.i(101233);
        TrackerLogger.warn(this.tag, "Payload: add(String, String) method called - Doing nothing.");
        MethodTracer.o(101233);
    }

    @Override
    public long b() {
        MethodTracer.i(101235);
        // The JSON is rebuilt on every call, so the size reflects the map at that moment.
        long size = TrackerUtils.getByteLength(toString());
        MethodTracer.o(101235);
        return size;
    }

    @Override
    public String toString() {
        MethodTracer.i(101234);
        String json = TrackerUtils.mapToJson(this.params).toString();
        MethodTracer.o(101234);
        return json;
    }
}
