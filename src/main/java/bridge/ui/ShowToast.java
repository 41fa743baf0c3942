/*
 * Shows the required title as a long toast, keeps it on the delegate so HideToast can cancel it,
 * and reports success; without a tag the base show runs.
 */
package bridge.ui;

import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import org.json.JSONException;
import org.json.JSONObject;

import webui.UiDelegate;

public final class ShowToast extends ParamsBase {
    public String title;

    @Override
    public void show() {
        MethodTracer.i(65573);
        Sudcase tag = mediaCapturer.tag;
        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;
            // Storing the new toast replaces the previous reference without cancelling that toast.
            delegate.toast = Toast.makeText(delegate.context, this.title, Toast.LENGTH_LONG);
            delegate.toast.show();

            this.callback("success", null);
        } else {
            super.show();
        }
        MethodTracer.o(65573);
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        MethodTracer.i(65572);
        this.title = params.getString("title");

        String icon = params.optString("icon", "success");
        String image = params.optString("image");
        int duration = params.optInt("duration", 1500);
        boolean mask = params.optBoolean("mask", false);
        MethodTracer.o(65572);
    }
}
