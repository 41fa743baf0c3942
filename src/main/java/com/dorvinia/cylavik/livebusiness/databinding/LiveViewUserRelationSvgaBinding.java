/*
 * Wraps an HYEffectView as a ViewBinding root. getRoot widens the typed result of getRootView to
 * View, and both return null until a caller assigns the public rootView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class LiveViewUserRelationSvgaBinding implements ViewBinding {

    public HYEffectView rootView;

    public HYEffectView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19349);
        HYEffectView hYEffectView = getRootView();
        MethodTracer.o(19349);
        return hYEffectView;
    }
}
