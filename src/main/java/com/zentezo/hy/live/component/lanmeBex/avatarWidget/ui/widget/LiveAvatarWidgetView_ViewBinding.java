/*
 * Connects a LiveAvatarWidgetView to its HYEffectView child and later releases it. The constructor
 * looks up R.id.effectView under source and stores it in the widget's effectView field. Unbind
 * clears that field and this binding's reference, and may run only once per binding.
 */
package com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveAvatarWidgetView_ViewBinding implements Unbinder {
    public LiveAvatarWidgetView widgetView;

    @UiThread
    public LiveAvatarWidgetView_ViewBinding(
            LiveAvatarWidgetView widgetView, View source) {
        this.widgetView = widgetView;
        widgetView.effectView = Utils.findRequiredViewAsType(source, R.id.effectView, "field 'effectView'", HYEffectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113884);
        LiveAvatarWidgetView target = widgetView;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113884);
            throw exception;
        }
        // Clearing widgetView before the field makes any later unbind call fail at the null check
        // instead of repeating the work.
        widgetView = null;
        target.effectView = null;
        MethodTracer.exit(113884);
    }
}
