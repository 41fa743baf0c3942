/*
 * When mediaCapturer.tag is set, casts it to a UiDelegate, hides its loading views and reports
 * success with no data; with no tag it falls back to the base show.
 */
package bridge.ui;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

import host.Sudcase;

import webui.UiDelegate;

public final class ClosePopup extends ParamsBase {
    @Override
    public void show() {
        MethodTracer.i(65574);
        Sudcase tag = mediaCapturer.tag;
        if (tag != null) {
            UiDelegate delegate = (UiDelegate)tag;
            delegate.hideLoading();
            this.callback("success", null);
        } else {
            super.show();
        }
        MethodTracer.o(65574);
    }
}
