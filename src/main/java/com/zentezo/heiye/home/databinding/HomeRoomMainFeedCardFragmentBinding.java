/*
 * Wraps the main feed card fragment layout, whose LinearLayout root holds a feed container, a
 * placeholder view, a RecyclerView inside a refresh layout, and a top fixed card wrap view. The
 * one-argument inflate forwards to the three-argument form with no parent. That form creates the
 * layout and passes its root to bind. bind looks up five required children by ID in a fixed order
 * and builds the binding, using the root for both rootView and contentLayout. A missing child
 * raises a NullPointerException naming the first one not found.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget.HomeRoomFeedTopFixedCardWrapView;
import com.zentezo.hy.common.placeholder.ui.widget.CommonPlaceholderEmptyDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeRoomMainFeedCardFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout feedContainer;

    /**
     * This is the same object as rootView; bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CommonPlaceholderEmptyDataView placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final HomeRoomFeedTopFixedCardWrapView topFixedCardGroupView;

    public HomeRoomMainFeedCardFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout feedContainer, @NonNull LinearLayout contentLayout,
            @NonNull CommonPlaceholderEmptyDataView placeholderView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull HomeRoomFeedTopFixedCardWrapView topFixedCardGroupView) {
        this.rootView = rootView;
        this.feedContainer = feedContainer;
        this.contentLayout = contentLayout;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topFixedCardGroupView = topFixedCardGroupView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33154);
        LinearLayout root = getRootLayout();
        MethodTracer.o(33154);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HomeRoomMainFeedCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(33151);
        // With no parent, the root gets no parent-derived layout params and is never attached. The
        // caller adds the returned root itself.
        HomeRoomMainFeedCardFragmentBinding binding = inflate(inflater, null, false);
        MethodTracer.o(33151);
        return binding;
    }

    @NonNull
    public static HomeRoomMainFeedCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(33152);
        // attachToRoot false returns the layout root that bind needs; a non-null parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.home_room_main_feed_card_fragment, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeRoomMainFeedCardFragmentBinding binding = bind(root);
        MethodTracer.o(33152);
        return binding;
    }

    @NonNull
    public static HomeRoomMainFeedCardFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(33153);
        // id is reassigned before each lookup, so the exception below names the view that was just
        // missing.
        int id;
        id = R.id.flFeedContainer;
        FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
        if (feedContainer != null) {
            // The cast runs only after flFeedContainer is found. If the root is not a LinearLayout
            // but that child is missing, the result is a NullPointerException naming it; once the
            // child is found, a wrong root type throws a ClassCastException before the later
            // lookups.
            LinearLayout contentLayout = (LinearLayout) rootView;
            // The remaining lookups run in this order: placeholder, RecyclerView, refresh layout,
            // top fixed card view. Each runs only if the one before it succeeded.
            id = R.id.placeHolderView;
            CommonPlaceholderEmptyDataView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        id = R.id.topFixedCardGroupView;
                        HomeRoomFeedTopFixedCardWrapView topFixedCardGroupView = ViewBindings.findChildViewById(rootView, id);
                        if (topFixedCardGroupView != null) {
                            // contentLayout is passed twice, once as the root and once as the
                            // content layout.
                            HomeRoomMainFeedCardFragmentBinding binding = new HomeRoomMainFeedCardFragmentBinding(
                                    contentLayout, feedContainer, contentLayout,
                                    placeholderView, recyclerView, refreshLayout,
                                    topFixedCardGroupView);
                            MethodTracer.o(33153);
                            return binding;
                        }
                    }
                }
            }
        }
        // For example, if refreshLayout is absent, id equals R.id.refreshLayout and the message
        // ends with its full resource name. topFixedCardGroupView is never looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(33153);
        throw nullPointerException;
    }
}
