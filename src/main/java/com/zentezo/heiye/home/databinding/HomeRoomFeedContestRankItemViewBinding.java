/*
 * Binding for a contest rank item whose root is a ConstraintLayout holding one required
 * HYEffectView. inflate creates the layout without attaching it, optionally adds it to the parent,
 * then binds it. bind casts the root and finds the effect view, throwing NullPointerException with
 * the resource name if that view is absent. getRoot returns the root layout through getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedContestRankItemViewBinding implements ViewBinding {

    public final HYEffectView hyEffectViewContestRank;

    /**
     * This is the view passed to bind, cast to ConstraintLayout. Inflating a layout with a
     * different root type throws ClassCastException in bind.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Note the argument order: root first, then effect view, which differs from the field order.
     */
    public HomeRoomFeedContestRankItemViewBinding(ConstraintLayout constraintLayout, HYEffectView hYEffectView) {
        this.rootLayout = constraintLayout;
        this.hyEffectViewContestRank = hYEffectView;
    }

    /**
     * Only one child is required, so the method either returns a full binding or throws. It never
     * returns a partial binding.
     */
    public static HomeRoomFeedContestRankItemViewBinding bind(View view) {
        MethodTracer.i(32945);
        int id = R.id.hyEffectViewContestRank;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null) {
            // The cast happens only after the child lookup succeeds. A missing effect view
            // therefore reports the missing ID even when the root type is wrong.
            HomeRoomFeedContestRankItemViewBinding homeRoomFeedContestRankItemViewBinding = new HomeRoomFeedContestRankItemViewBinding((ConstraintLayout) view, hYEffectView);
            MethodTracer.o(32945);
            return homeRoomFeedContestRankItemViewBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(32945);
        throw nullPointerException;
    }

    /**
     * Inflation does not depend on z. z only decides whether the new view is added to viewGroup,
     * and true with a null viewGroup throws NullPointerException at addView.
     */
    public static HomeRoomFeedContestRankItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(32944);
        // attachToRoot is false, so viewGroup may only supply layout parameters here, and inflate
        // returns the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.home_room_feed_contest_rank_item_view, viewGroup, false);
        // When z is false, the caller is responsible for adding the returned root to a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        HomeRoomFeedContestRankItemViewBinding bind = bind(inflate);
        MethodTracer.o(32944);
        return bind;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32946);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(32946);
        return rootLayout;
    }
}
