/*
 * Exposes an HYEffectView as a ViewBinding. getRoot returns the public effectView field through
 * its getter, between tracer enter and exit calls. Nothing here assigns that field.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class SquareTrendFeedNiceGridDynamicEffectBinding implements ViewBinding {
    public HYEffectView effectView;

    public HYEffectView getEffectView() {
        return effectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38222);
        HYEffectView hYEffectView = getEffectView();
        MethodTracer.onMethodExit(38222);
        return hYEffectView;
    }

}
