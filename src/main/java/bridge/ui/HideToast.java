/*
 * Cancels the toast the delegate last stored and clears the field, so a second hide finds nothing;
 * success is reported even when no toast was showing, and with no tag the base show runs.
 */
package bridge.ui;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import webui.UiDelegate;

public final class HideToast extends ParamsBase {
    @Override
    public void show() {
        MethodTracer.i(65577);
        Sudcase tag = this.mediaCapturer.tag;
        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;
            if (delegate.toast != null) {
                delegate.toast.cancel();
                delegate.toast = null;
            }
            this.callback("success", null);
        } else {
            super.show();
        }
        MethodTracer.o(65577);
    }
}
