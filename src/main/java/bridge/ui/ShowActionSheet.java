/*
 * Shows the parsed labels as a list dialog in a Holo light theme on the delegate's context; item
 * taps and cancellation go to ActionSheetItemListener and ActionSheetCancelListener, which both
 * receive the delegate and this request. Without a tag the base show runs instead.
 */
package bridge.ui;

import android.app.AlertDialog;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import webui.ActionSheetCancelListener;
import webui.ActionSheetItemListener;
import webui.UiDelegate;

public final class ShowActionSheet extends ParamsBase {
    public String[] items;

    @Override
    public void show() {
        MethodTracer.i(65579);
        Sudcase tag = mediaCapturer.tag;
        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;
            AlertDialog.Builder builder = new AlertDialog.Builder(delegate.context, android.R.style.Theme_Holo_Light_Dialog);
            builder.setItems(this.items, new ActionSheetItemListener(delegate, this));
            builder.setOnCancelListener(new ActionSheetCancelListener(delegate, this));
            // As a non-cancelable dialog, back presses and outside touches do not dismiss it, so a
            // choice is the way out.
            builder.setCancelable(false);
            builder.show();
        } else {
            super.show();
        }
        MethodTracer.o(65579);
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        MethodTracer.i(65578);
        // A missing or non-array itemList makes getJSONArray throw JSONException, and each entry
        // is read with optString, so non-string values become text.
        JSONArray array = params.getJSONArray("itemList");
        if (array != null) {
            int i;
            this.items = new String[array.length()];
            for(i = 0; i < array.length(); ++i) {
                this.items[i] = array.optString(i);
            }
        }
        String itemColor = params.optString("itemColor");
        MethodTracer.o(65578);
    }
}
