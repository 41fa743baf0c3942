/*
 * Params with only an optional withShareTicket flag, which optBoolean reads as false when missing;
 * show checks mediaCapturer with getClass before running the base show.
 */
package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import org.json.JSONObject;

public final class WithShareTicketParams extends ParamsBase {

    @Override
    public void show() {
        MethodTracer.i(65526);
        mediaCapturer.getClass();
        super.show();
        MethodTracer.o(65526);
    }

    @Override
    public void parseParams(JSONObject json) {
        MethodTracer.i(65525);
        json.optBoolean("withShareTicket");
        MethodTracer.o(65525);
    }
}
