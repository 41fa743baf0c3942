/*
 * View binding for the buddy page fragment layout, holding the root RelativeLayout and ten typed
 * child views found inside it. inflate builds the view tree and passes it to bind. bind looks each
 * child up by ID in a fixed order and throws a NullPointerException naming the first one not
 * found. A binding is therefore only returned with all ten children set, and getRoot and
 * getRootView both return the same root.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AccompanyBuddyMainFragmentBuddyPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HYEffectView dragSortGuideView;

    @NonNull
    public final ImageView dragSortIcon;

    @NonNull
    public final LinearLayoutCompat dragSortToolBar;

    @NonNull
    public final LinearLayoutCompat relationInstructions;

    @NonNull
    public final RecyclerView buddyRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout recyclerViewContainer;

    /**
     * Both are declared as TextView, so bind accepts any TextView subclass placed under these IDs.
     */
    @NonNull
    public final TextView dragSortCancel;

    @NonNull
    public final TextView dragSortSure;

    /**
     * Typed as plain View, so whatever view class carries this ID is accepted.
     */
    @NonNull
    public final View recyclerViewBg;

    /**
     * Receives the views bind has already found. All eleven are stored as given, with the
     * parameter order matching the field order.
     */
    public AccompanyBuddyMainFragmentBuddyPageBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull HYEffectView dragSortGuideView,
                                                      @NonNull ImageView dragSortIcon,
                                                      @NonNull LinearLayoutCompat dragSortToolBar,
                                                      @NonNull LinearLayoutCompat relationInstructions,
                                                      @NonNull RecyclerView buddyRecyclerView,
                                                      @NonNull SmartRefreshLayout refreshLayout,
                                                      @NonNull RelativeLayout recyclerViewContainer,
                                                      @NonNull TextView dragSortCancel,
                                                      @NonNull TextView dragSortSure,
                                                      @NonNull View recyclerViewBg) {
        this.rootView = rootView;
        this.dragSortGuideView = dragSortGuideView;
        this.dragSortIcon = dragSortIcon;
        this.dragSortToolBar = dragSortToolBar;
        this.relationInstructions = relationInstructions;
        this.buddyRecyclerView = buddyRecyclerView;
        this.refreshLayout = refreshLayout;
        this.recyclerViewContainer = recyclerViewContainer;
        this.dragSortCancel = dragSortCancel;
        this.dragSortSure = dragSortSure;
        this.recyclerViewBg = recyclerViewBg;
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Returns the same object as getRoot, typed as RelativeLayout.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35547);
        RelativeLayout rootLayout = getRootView();
        MethodTracer.o(35547);
        return rootLayout;
    }

    @NonNull
    public static AccompanyBuddyMainFragmentBuddyPageBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35544);
        // Same as inflating with a null parent and no attach, so the root gets no parent layout
        // params.
        AccompanyBuddyMainFragmentBuddyPageBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(35544);
        return inflate;
    }

    @NonNull
    public static AccompanyBuddyMainFragmentBuddyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35545);
        // Passing the parent with attach false lets the inflater build layout params from it
        // without adding the view, and adding happens below only when asked.
        View root = inflater.inflate(R.layout.accompany_buddy_main_fragment_buddy_page, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        // bind throws here if the layout lacks any of the ten IDs.
        AccompanyBuddyMainFragmentBuddyPageBinding bind = bind(root);
        MethodTracer.o(35545);
        return bind;
    }

    @NonNull
    public static AccompanyBuddyMainFragmentBuddyPageBinding bind(@NonNull View rootView) {
        MethodTracer.i(35546);
        int id;
        // The labeled block gives a single exit for every missing view. break leaves id set to the
        // ID that failed, and the code after the block reports it.
        missingId:
        {
            // Lookups run in this order. If both this view and refreshLayout were missing, the
            // message names effectViewDragSortGuide, because it is tried first.
            id = R.id.effectViewDragSortGuide;
            HYEffectView dragSortGuideView = ViewBindings.findChildViewById(rootView, id);
            if (dragSortGuideView == null) {
                break missingId;
            }

            id = R.id.ivDragSort;
            ImageView dragSortIcon = ViewBindings.findChildViewById(rootView, id);
            if (dragSortIcon == null) {
                break missingId;
            }

            id = R.id.llDragSortToolBar;
            LinearLayoutCompat dragSortToolBar = ViewBindings.findChildViewById(rootView, id);
            if (dragSortToolBar == null) {
                break missingId;
            }

            id = R.id.llRelationInstructions;
            LinearLayoutCompat relationInstructions = ViewBindings.findChildViewById(rootView, id);
            if (relationInstructions == null) {
                break missingId;
            }

            id = R.id.recyclerviewBuddy;
            RecyclerView buddyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (buddyRecyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlRecyclerViewContainer;
            RelativeLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContainer == null) {
                break missingId;
            }

            id = R.id.tvDragSortCancel;
            TextView dragSortCancel = ViewBindings.findChildViewById(rootView, id);
            if (dragSortCancel == null) {
                break missingId;
            }

            id = R.id.tvDragSortSure;
            TextView dragSortSure = ViewBindings.findChildViewById(rootView, id);
            if (dragSortSure == null) {
                break missingId;
            }

            id = R.id.vRecyclerViewBg;
            View recyclerViewBg = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBg == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top view must be one. Otherwise
            // a ClassCastException is thrown here, after all ten lookups have succeeded.
            AccompanyBuddyMainFragmentBuddyPageBinding binding = new AccompanyBuddyMainFragmentBuddyPageBinding((RelativeLayout) rootView, dragSortGuideView,
                    dragSortIcon, dragSortToolBar, relationInstructions, buddyRecyclerView,
                    refreshLayout, recyclerViewContainer, dragSortCancel, dragSortSure,
                    recyclerViewBg);
            MethodTracer.o(35546);
            return binding;
        }
        // getResourceName gives the full name of the failed ID, in the form package:id/entry, for
        // the error text.
        String missingId =
                rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The same MethodTracer.o call made before the successful return is made before the throw.
        MethodTracer.o(35546);
        throw nullPointerException;
    }
}
