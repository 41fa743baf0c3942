/*
 * Exposes a ConstraintLayout as the root of a view binding, handing back whatever the public
 * cardLayout field holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewRecommendCardItemBinding implements ViewBinding {

    public ConstraintLayout cardLayout;

    public final ConstraintLayout getCardLayout() {
        return this.cardLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot reads through getCardLayout rather than the field, so both accessors return the
        // same object.
        MethodTracer.i(19299);
        ConstraintLayout cardLayout = getCardLayout();
        MethodTracer.o(19299);
        return cardLayout;
    }
}
