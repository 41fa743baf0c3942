/*
 * Shows an alert with title, message and a confirm button, plus a cancel button when showCancel is
 * set; the listeners get the delegate and this request, and sendResult reports the outcome as a
 * success callback with confirm and cancel flags. Without a tag the base show runs.
 */
package bridge.ui;

import android.app.AlertDialog;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import org.json.JSONException;
import org.json.JSONObject;

import webui.ModalCancelListener;
import webui.ModalConfirmListener;
import webui.UiDelegate;

public final class ShowModal extends ParamsBase {
    public String title;
    public String content;
    public boolean showCancel;
    public String cancelText;
    public String confirmText;

    @Override
    public void show() {
        MethodTracer.i(65584);
        Sudcase tag = mediaCapturer.tag;

        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;

            AlertDialog.Builder builder = new AlertDialog.Builder(delegate.context);
            builder.setTitle(this.title);
            builder.setMessage(this.content);
            // Back and outside touches dismiss the dialog only when it has no cancel button; with
            // one, the user has to press a button.
            builder.setCancelable(!this.showCancel);
            builder.setPositiveButton(this.confirmText, new ModalConfirmListener(delegate, this));
            if (this.showCancel) {
                builder.setNegativeButton(this.cancelText, new ModalCancelListener(delegate, this));
            }
            builder.create().show();
        } else {
            super.show();
        }
        MethodTracer.o(65584);
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        MethodTracer.i(65583);
        this.title = params.getString("title");
        this.content = params.optString("content");
        // showCancel defaults to true, so omitting it shows a cancel button; the text fields
        // default to empty strings when absent.
        this.showCancel = params.optBoolean("showCancel", true);
        this.cancelText = params.optString("cancelText");
        String cancelColor = params.optString("cancelColor");
        this.confirmText = params.optString("confirmText");
        String confirmColor = params.optString("confirmColor");
        MethodTracer.o(65583);
    }

    public void sendResult(boolean confirm, boolean cancel) {
        MethodTracer.i(65582);
        try {
            JSONObject json = new JSONObject();
            // Both flags are sent so the page can tell which button was pressed; a JSONException
            // only prints its stack trace and no callback is made.
            json.put("confirm", confirm);
            json.put("cancel", cancel);
            this.callback("success", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(65582);
    }
}
