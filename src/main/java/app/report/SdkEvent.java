/*
 * Wraps one timestamp as an event that supplies fixed values to the tracker interface: two
 * constant names, "sdk_init" and "sdk_usage", and the integer 7. JSON creation is delegated to a
 * tracker helper that receives this whole object, while JSON filling and both parameter lists are
 * delegated to EventJsonBuilder.
 */
package app.report;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import org.json.JSONObject;

/**
 * SDK使用情况上报
 */
public final class SdkEvent implements com.bytedance.bdtracker.f3_2 {
    /**
     * Fixed at construction; g() returns it boxed as a Long through getTimestamp().
     */
    public final long timestamp;

    public SdkEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String b() {
        return "sdk_init";
    }

    @Override
    public String e() {
        return "sdk_usage";
    }

    @Override
    public int c() {
        return 7;
    }

    @Override
    public Object g() {
        MethodTracer.i(88126);
        Long l = getTimestamp();
        MethodTracer.o(88126);
        return l;
    }

    @Override
    public JSONObject d() {
        MethodTracer.i(88127);
        JSONObject object = com.bytedance.bdtracker.u2_2.a_2.a(this);
        MethodTracer.o(88127);
        return object;
    }

    @Override
    public void a(JSONObject obj) {
        MethodTracer.i(88128);
        // Hands the caller's JSON object to EventJsonBuilder along with this event; nothing is
        // returned.
        EventJsonBuilder.fillJson(this, obj);
        MethodTracer.o(88128);
    }

    @Override
    public List f() {
        MethodTracer.i(88129);
        List list = EventJsonBuilder.defaultParams();
        MethodTracer.o(88129);
        return list;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public List a() {
        MethodTracer.i(88130);
        List list = EventJsonBuilder.defaultExtras();
        MethodTracer.o(88130);
        return list;
    }
}
