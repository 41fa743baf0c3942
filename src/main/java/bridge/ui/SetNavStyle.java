/*
 * Reports success whenever a delegate tag exists, without touching any view; with no tag the base
 * show runs. parseParams requires a style string, so getString throws JSONException when it is
 * missing.
 */
package bridge.ui;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import org.json.JSONException;
import org.json.JSONObject;

import webui.UiDelegate;

public final class SetNavStyle extends ParamsBase {
    @Override
    public void show() {
        MethodTracer.i(65576);
        Sudcase tag = mediaCapturer.tag;
        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;
            this.callback("success", null);
        } else {
            super.show();
        }
        MethodTracer.o(65576);
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        MethodTracer.i(65575);
        String style = params.getString("style");
        MethodTracer.o(65575);
    }
}
