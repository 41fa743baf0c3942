/*
 * Wraps a single ConstraintLayout, receiveGiftLayout, as the binding root. getRoot fetches it
 * through getReceiveGiftLayout, and no child views are bound.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutReceivegiftBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout receiveGiftLayout;

    @NonNull
    public ConstraintLayout getReceiveGiftLayout() {
        return this.receiveGiftLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The entry and exit tracer calls share one number; the value returned is exactly what the
        // getter gives.
        MethodTracer.i(18037);
        ConstraintLayout receiveGiftLayout = getReceiveGiftLayout();
        MethodTracer.o(18037);
        return receiveGiftLayout;
    }
}
