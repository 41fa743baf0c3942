/*
 * Exposes a contest rank ConstraintLayout as the binding root. getRoot returns it through
 * getRankLayout, between MethodTracer calls numbered 32950.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedContestRankViewBinding implements ViewBinding {

    /**
     * Public and set by callers. getRoot returns null until it is assigned.
     */
    public ConstraintLayout rankLayout;

    public ConstraintLayout getRankLayout() {
        return this.rankLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32950);
        ConstraintLayout rankLayout = getRankLayout();
        MethodTracer.o(32950);
        return rankLayout;
    }
}
