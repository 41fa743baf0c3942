/*
 * A ParamsBase subclass. parseParams reads the "type" and "altitude" keys from the JSON, and show
 * requires a non-null mediaCapturer before delegating to the base show.
 */
package app.info;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import org.json.JSONObject;

/**
 * 传感器信息
 */
public final class SensorInfo extends ParamsBase {

    @Override
    public final void parseParams(JSONObject jsonObject) {
        // A null jsonObject throws NullPointerException here.
        MethodTracer.i(65457);
        jsonObject.optString("type");
        jsonObject.optBoolean("altitude");
        MethodTracer.o(65457);
    }

    @Override
    public final void show() {
        MethodTracer.i(65458);
        // throws when source is unset
        mediaCapturer.getClass();
        super.show();
        MethodTracer.o(65458);
    }
}
