/*
 * Share-ticket params whose show checks mediaCapturer with getClass, which throws on null, before
 * running the base show.
 */
package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareTicketParams extends ParamsBase {

    @Override
    public void show() {
        MethodTracer.i(65521);
        mediaCapturer.getClass();
        super.show();
        MethodTracer.o(65521);
    }

    @Override
    public void parseParams(JSONObject jsonObject) throws JSONException {
        MethodTracer.i(65520);
        jsonObject.getString("shareTicket");
        jsonObject.optInt("timeout");
        MethodTracer.o(65520);
    }
}
