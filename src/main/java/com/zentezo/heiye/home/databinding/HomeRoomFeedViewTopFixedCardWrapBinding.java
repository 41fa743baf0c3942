/*
 * Wraps the top fixed card wrap layout, whose ConstraintLayout root holds a card group view, a
 * page indicator and a ViewPager2. inflate creates the layout, optionally attaches it to a parent,
 * and passes the root to bind. bind looks up the three children in turn and casts the root only
 * once all three are found. A missing child ends binding with a NullPointerException naming it.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardIndicatorView;
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget.HomeRoomFeedTopFixedCardGroupView;

public final class HomeRoomFeedViewTopFixedCardWrapBinding implements ViewBinding {
    /**
     * This comes from bind's root, cast to ConstraintLayout after all three lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HomeRoomFeedTopFixedCardGroupView topFixedCardGroupView;

    @NonNull
    public final HomeRoomFeedMatchCardIndicatorView indicatorView;

    @NonNull
    public final ViewPager2 cardPager;

    public HomeRoomFeedViewTopFixedCardWrapBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeRoomFeedTopFixedCardGroupView topFixedCardGroupView,
            @NonNull HomeRoomFeedMatchCardIndicatorView indicatorView,
            @NonNull ViewPager2 cardPager) {
        this.rootView = rootView;
        this.topFixedCardGroupView = topFixedCardGroupView;
        this.indicatorView = indicatorView;
        this.cardPager = cardPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33146);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(33146);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedViewTopFixedCardWrapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(33144);
        // attachToRoot false makes inflate return the layout root, which bind needs; the parent,
        // if given, only shapes layout params.
        View root = inflater.inflate(R.layout.home_room_feed_view_top_fixed_card_wrap, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeRoomFeedViewTopFixedCardWrapBinding binding = bind(root);
        MethodTracer.o(33144);
        return binding;
    }

    @NonNull
    public static HomeRoomFeedViewTopFixedCardWrapBinding bind(@NonNull View rootView) {
        MethodTracer.i(33145);
        // id holds the ID of the current lookup, so the failure message names the missing view.
        int id;
        // Lookup order: card group view, indicator, pager. The search stops at the first view not
        // found.
        id = R.id.cgvCardView;
        HomeRoomFeedTopFixedCardGroupView topFixedCardGroupView = ViewBindings.findChildViewById(rootView, id);
        if (topFixedCardGroupView != null) {
            id = R.id.indicatorView;
            HomeRoomFeedMatchCardIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView != null) {
                id = R.id.vpCardPage;
                ViewPager2 cardPager = ViewBindings.findChildViewById(rootView, id);
                if (cardPager != null) {
                    // A root that is not a ConstraintLayout fails this cast with a
                    // ClassCastException, but only after all three children have been found.
                    HomeRoomFeedViewTopFixedCardWrapBinding binding =
                            new HomeRoomFeedViewTopFixedCardWrapBinding(
                                    (ConstraintLayout) rootView, topFixedCardGroupView,
                                    indicatorView, cardPager);
                    MethodTracer.o(33145);
                    return binding;
                }
            }
        }
        // For example, if indicatorView is absent, id equals R.id.indicatorView and the message
        // names it. vpCardPage is never looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(33145);
        throw nullPointerException;
    }
}
