/*
 * Share-card params whose show checks mediaCapturer with getClass, which throws on null, before
 * running the base show.
 */
package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import org.json.JSONObject;

public final class ShareCardParams extends ParamsBase {

    @Override
    public void show() {
        MethodTracer.i(65523);
        mediaCapturer.getClass();
        super.show();
        MethodTracer.o(65523);
    }

    @Override
    public void parseParams(JSONObject json) {
        MethodTracer.i(65522);
        json.optString("title");
        json.optString("imageUrl");
        json.optString("query");
        json.optString("imageUrlId");
        MethodTracer.o(65522);
    }
}
