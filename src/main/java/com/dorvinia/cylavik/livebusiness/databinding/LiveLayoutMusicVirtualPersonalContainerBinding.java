/*
 * Wraps a single FrameLayout, container, as the binding root. getRoot reads it through
 * getContainer and does no child lookups.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutMusicVirtualPersonalContainerBinding implements ViewBinding {

    @NonNull
    public FrameLayout container;

    @NonNull
    public FrameLayout getContainer() {
        return this.container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The entry and exit tracer calls use one matching number around the plain getter call.
        MethodTracer.i(18029);
        FrameLayout container = getContainer();
        MethodTracer.o(18029);
        return container;
    }
}
