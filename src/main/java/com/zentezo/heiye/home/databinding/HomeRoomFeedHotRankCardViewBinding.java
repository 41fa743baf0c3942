/*
 * Binds the hot-rank feed card: two framework card views, a looper view, a frame holding two
 * effect views, rank and title icons, a "more" icon, a header click area and a stub for the empty
 * state. inflate loads the layout's children into the caller's parent and binds that parent, so
 * root is the supplied container. bind resolves all twelve children before constructing anything.
 * One missing id aborts the binding with a NullPointerException naming it, so a half-filled
 * binding is never returned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomFeedHotRankLoopFrameworkCardView;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomFeedHotRankLooperView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedHotRankCardViewBinding implements ViewBinding {
    public final View root;

    public final HomeRoomFeedHotRankLoopFrameworkCardView cardView1;

    public final HomeRoomFeedHotRankLoopFrameworkCardView cardView2;

    public final FrameLayout effectContainer;

    public final HYEffectView effectView1;

    public final HYEffectView effectView2;

    /**
     * Held as a ViewStub reference, so the empty-state layout is not built until the stub is
     * inflated.
     */
    public final ViewStub emptyStub;

    /**
     * Typed as a plain View, so any view type under viewHeadClickArea satisfies the lookup.
     */
    public final View headClickArea;

    public final HomeRoomFeedHotRankLooperView looperView;

    public final ImageView moreIcon;

    public final ImageView rankIcon1;

    public final ImageView rankIcon2;

    public final ImageView titleIcon;

    /**
     * Parameters come in the order bind looks the views up, not the order the fields are declared.
     * Several share a type: two card views, two effect views, four ImageViews and two plain Views.
     * Swapping two of them still compiles but wires the wrong view to a field.
     */
    public HomeRoomFeedHotRankCardViewBinding(View view, FrameLayout frameLayout, HomeRoomFeedHotRankLoopFrameworkCardView homeRoomFeedHotRankLoopFrameworkCardView, HomeRoomFeedHotRankLoopFrameworkCardView homeRoomFeedHotRankLoopFrameworkCardView2, HomeRoomFeedHotRankLooperView homeRoomFeedHotRankLooperView, HYEffectView hYEffectView, HYEffectView hYEffectView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, View view2, ViewStub view3) {
        this.root = view;
        this.effectContainer = frameLayout;
        this.cardView1 = homeRoomFeedHotRankLoopFrameworkCardView;
        this.cardView2 = homeRoomFeedHotRankLoopFrameworkCardView2;
        this.looperView = homeRoomFeedHotRankLooperView;
        this.effectView1 = hYEffectView;
        this.effectView2 = hYEffectView2;
        this.moreIcon = imageView;
        this.rankIcon1 = imageView2;
        this.rankIcon2 = imageView3;
        this.titleIcon = imageView4;
        this.headClickArea = view2;
        this.emptyStub = view3;
    }

    /**
     * Requires a non-null parent because the layout is inflated into it and the parent itself
     * becomes root. A null parent throws a NullPointerException with the message "parent".
     */
    public static HomeRoomFeedHotRankCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33015);
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_feed_hot_rank_card_view, viewGroup);
            HomeRoomFeedHotRankCardViewBinding bind = bind(viewGroup);
            MethodTracer.o(33015);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33015);
        throw nullPointerException;
    }

    /**
     * Checks each child in a fixed order (flEffectView, homeHotRankCardView1,
     * homeHotRankCardView2, homeHotRankingLooperView, hyEffectView1, hyEffectView2, ivMore,
     * ivRankIcon1, ivRankIcon2, ivTitle, viewHeadClickArea, viewStubEmpty) and stops at the first
     * one that is absent.
     */
    public static HomeRoomFeedHotRankCardViewBinding bind(View view) {
        View findChildViewById;
        ViewStub findChildViewById2;
        MethodTracer.i(33016);
        int id = R.id.flEffectView;
        // Each cast assumes the layout declares the matching type under this id. A found view of
        // another type throws ClassCastException instead of the missing-view error.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.homeHotRankCardView1;
            HomeRoomFeedHotRankLoopFrameworkCardView homeRoomFeedHotRankLoopFrameworkCardView = (HomeRoomFeedHotRankLoopFrameworkCardView) ViewBindings.findChildViewById(view, id);
            if (homeRoomFeedHotRankLoopFrameworkCardView != null) {
                id = R.id.homeHotRankCardView2;
                HomeRoomFeedHotRankLoopFrameworkCardView homeRoomFeedHotRankLoopFrameworkCardView2 = (HomeRoomFeedHotRankLoopFrameworkCardView) ViewBindings.findChildViewById(view, id);
                if (homeRoomFeedHotRankLoopFrameworkCardView2 != null) {
                    id = R.id.homeHotRankingLooperView;
                    HomeRoomFeedHotRankLooperView homeRoomFeedHotRankLooperView = (HomeRoomFeedHotRankLooperView) ViewBindings.findChildViewById(view, id);
                    if (homeRoomFeedHotRankLooperView != null) {
                        id = R.id.hyEffectView1;
                        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                        if (hYEffectView != null) {
                            id = R.id.hyEffectView2;
                            HYEffectView hYEffectView2 = (HYEffectView) ViewBindings.findChildViewById(view, id);
                            if (hYEffectView2 != null) {
                                id = R.id.ivMore;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.ivRankIcon1;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.ivRankIcon2;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView3 != null) {
                                            id = R.id.ivTitle;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            // The last three lookups are folded into one
                                            // condition, and each assigns id before its call. So
                                            // if ivTitle and viewHeadClickArea exist but
                                            // viewStubEmpty does not, id ends as viewStubEmpty and
                                            // the message below names it.
                                            if (imageView4 != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.viewHeadClickArea))) != null && (findChildViewById2 = (ViewStub) ViewBindings.findChildViewById(view, (id = R.id.viewStubEmpty))) != null) {
                                                HomeRoomFeedHotRankCardViewBinding homeRoomFeedHotRankCardViewBinding = new HomeRoomFeedHotRankCardViewBinding(view, frameLayout, homeRoomFeedHotRankLoopFrameworkCardView, homeRoomFeedHotRankLoopFrameworkCardView2, homeRoomFeedHotRankLooperView, hYEffectView, hYEffectView2, imageView, imageView2, imageView3, imageView4, findChildViewById, findChildViewById2);
                                                MethodTracer.o(33016);
                                                return homeRoomFeedHotRankCardViewBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null, with id still holding the failed id, which
        // getResourceName turns into the full resource name for the message. The tracer exit runs
        // before the throw, so entry and exit stay paired on this path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33016);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
