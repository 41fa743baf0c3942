/*
 * Exposes a ranking list ConstraintLayout as the binding root. getRoot reads it through
 * getRankingList, bracketed by MethodTracer calls numbered 32928.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRankingListLayoutBinding implements ViewBinding {

    /**
     * Nothing in this class assigns it, so getRoot returns null until a caller sets it.
     */
    public ConstraintLayout rankingList;

    public ConstraintLayout getRankingList() {
        return this.rankingList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32928);
        ConstraintLayout rankingList = getRankingList();
        MethodTracer.o(32928);
        return rankingList;
    }
}
