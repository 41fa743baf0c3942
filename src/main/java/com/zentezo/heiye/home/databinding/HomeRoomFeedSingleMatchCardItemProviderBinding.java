/*
 * Exposes the ConstraintLayout held in rootLayout as a ViewBinding root; no inflation happens, and
 * getRoot returns the field's current value, null until it is assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedSingleMatchCardItemProviderBinding implements ViewBinding {
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33120);
        ConstraintLayout layout = this.getRootLayout();
        MethodTracer.o(33120);
        return layout;
    }
}
