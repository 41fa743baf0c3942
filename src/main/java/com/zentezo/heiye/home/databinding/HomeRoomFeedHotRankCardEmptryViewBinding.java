/*
 * Exposes the ConstraintLayout held in the public, mutable emptyLayout field as the binding root.
 * getRoot reads it through getEmptyLayout inside a traced block and returns whatever the field
 * holds at that moment.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedHotRankCardEmptryViewBinding implements ViewBinding {
    public ConstraintLayout emptyLayout;

    @Override
    public View getRoot() {
        MethodTracer.i(33012);
        ConstraintLayout emptyLayout = getEmptyLayout();
        MethodTracer.o(33012);
        return emptyLayout;
    }

    public ConstraintLayout getEmptyLayout() {
        return this.emptyLayout;
    }
}
