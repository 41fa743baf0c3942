/*
 * Exposes the ConstraintLayout held in the public, mutable looperLayout field as the binding root.
 * getRoot fetches it through getLooperLayout within a traced block and returns whatever the field
 * currently holds.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedHotRankLooperViewBinding implements ViewBinding {
    public ConstraintLayout looperLayout;

    @Override
    public View getRoot() {
        MethodTracer.i(33022);
        ConstraintLayout looperLayout = getLooperLayout();
        MethodTracer.o(33022);
        return looperLayout;
    }

    public ConstraintLayout getLooperLayout() {
        return this.looperLayout;
    }
}
