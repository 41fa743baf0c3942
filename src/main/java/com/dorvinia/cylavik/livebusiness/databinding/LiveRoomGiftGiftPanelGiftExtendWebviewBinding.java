/*
 * Exposes a LiveActivitiesWebView as the root of a view binding without inflating or looking
 * anything up: getRoot returns the public webView field through getWebView, so it returns null
 * until a caller assigns that field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesWebView;

public final class LiveRoomGiftGiftPanelGiftExtendWebviewBinding implements ViewBinding {

    public LiveActivitiesWebView webView;

    @NonNull
    public LiveActivitiesWebView getWebView() {
        return webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18165);
        LiveActivitiesWebView webView = getWebView();
        MethodTracer.o(18165);
        return webView;
    }
}
