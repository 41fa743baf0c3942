/*
 * Wraps a single FrameLayout, pandoraItemLayout, as the binding root. getRoot returns it through
 * getPandoraItemLayout, and nothing here looks up children.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LivePandoraItemViewBinding implements ViewBinding {

    @NonNull
    public FrameLayout pandoraItemLayout;

    @NonNull
    public FrameLayout getPandoraItemLayout() {
        return this.pandoraItemLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The entry and exit tracer calls use one matching number and leave the returned value
        // unchanged.
        MethodTracer.i(18063);
        FrameLayout pandoraItemLayout = getPandoraItemLayout();
        MethodTracer.o(18063);
        return pandoraItemLayout;
    }
}
