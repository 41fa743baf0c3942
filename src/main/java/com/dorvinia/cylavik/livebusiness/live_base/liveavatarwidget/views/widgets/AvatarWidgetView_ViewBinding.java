/*
 * Binds AvatarWidgetView's hyEffectView field to the effectView child found in a source view, and
 * nulls it again on unbind.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveavatarwidget.views.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AvatarWidgetView_ViewBinding implements Unbinder {
    private AvatarWidgetView target;

    @UiThread
    public AvatarWidgetView_ViewBinding(AvatarWidgetView target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    @UiThread
    public AvatarWidgetView_ViewBinding(AvatarWidgetView target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails here if no effectView of type HyEffectView exists
        // under the source.
        target.hyEffectView = Utils.findRequiredViewAsType(source, R.id.effectView, "field 'hyEffectView'", HyEffectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(109423);
        AvatarWidgetView target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(109423);
            throw illegalStateException;
        }
        this.target = null;

        target.hyEffectView = null;
        MethodTracer.exit(109423);
    }
}
