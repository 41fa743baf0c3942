/*
 * Binds the seat-panel bottom-layer layout. inflate attaches the layout's views to a required
 * parent and hands that parent to bind. bind fetches six children by id in a fixed order and
 * builds the binding only when all six exist. The first absent id stops the search and is named in
 * a NullPointerException, so a partly filled binding is never returned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * live_room_seating_cross_room_pk_view_seat_panel_bottom_layer 布局对应的ViewBinding实现类
 */
public final class LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding implements ViewBinding {
    /**
     * This is the view bind was called on; after inflate it is the caller's parent group, so it
     * also holds any children that group already had.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivLeftBackground;

    @NonNull
    public final AppCompatImageView ivLeftRoomCover;

    @NonNull
    public final AppCompatImageView ivLiveNameBackground;

    @NonNull
    public final AppCompatImageView ivRightBackground;

    @NonNull
    public final AppCompatImageView ivRightRoomCover;

    /**
     * Declared as a plain View, so the layout may put any view class under this id; bind only
     * checks that it is present.
     */
    @NonNull
    public final View viewHorizontalCenter;

    /**
     * Stores the given references without checking them or their relation to rootView. Only bind
     * guarantees that each one is a non-null child found under the root.
     */
    public LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding(@NonNull View rootView,
                                                                     @NonNull AppCompatImageView ivLeftBackground,
                                                                     @NonNull AppCompatImageView ivLeftRoomCover,
                                                                     @NonNull AppCompatImageView ivLiveNameBackground,
                                                                     @NonNull AppCompatImageView ivRightBackground,
                                                                     @NonNull AppCompatImageView ivRightRoomCover,
                                                                     @NonNull View viewHorizontalCenter) {
        this.rootView = rootView;
        this.ivLeftBackground = ivLeftBackground;
        this.ivLeftRoomCover = ivLeftRoomCover;
        this.ivLiveNameBackground = ivLiveNameBackground;
        this.ivRightBackground = ivRightBackground;
        this.ivRightRoomCover = ivRightRoomCover;
        this.viewHorizontalCenter = viewHorizontalCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18830);
        // A null parent fails here with the message "parent", before inflation, since parent is
        // where the views go and what the binding returns as root.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18830);
            throw e;
        }

        // inflate with a non-null root attaches the new views to parent, so binding parent yields
        // a root that is the caller's own container.
        inflater.inflate(R.layout.live_room_seating_cross_room_pk_view_seat_panel_bottom_layer, parent);
        LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding bind = bind(parent);
        MethodTracer.o(18830);
        return bind;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding bind(@NonNull View rootView) {
        MethodTracer.i(18831);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = R.id.ivLeftBackground;
            // findChildViewById casts its result to the declared type. A view of another class
            // under this id therefore throws ClassCastException at this assignment instead of
            // reaching the missing-view exception.
            AppCompatImageView ivLeftBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBackground == null) {
                break missingId;
            }

            id = R.id.ivLeftRoomCover;
            AppCompatImageView ivLeftRoomCover = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftRoomCover == null) {
                break missingId;
            }

            id = R.id.ivLiveNameBackground;
            AppCompatImageView ivLiveNameBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveNameBackground == null) {
                break missingId;
            }

            id = R.id.ivRightBackground;
            AppCompatImageView ivRightBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBackground == null) {
                break missingId;
            }

            id = R.id.ivRightRoomCover;
            AppCompatImageView ivRightRoomCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRightRoomCover == null) {
                break missingId;
            }

            // This is the last check. Example: if only viewHorizontalCenter is absent, the five
            // earlier lookups succeed, id is left as R.id.viewHorizontalCenter, and the exception
            // names that resource.
            id = R.id.viewHorizontalCenter;
            View viewHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontalCenter == null) {
                break missingId;
            }

            LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding bind = new LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerBinding(rootView, ivLeftBackground, ivLeftRoomCover,
                    ivLiveNameBackground, ivRightBackground, ivRightRoomCover, viewHorizontalCenter);
            MethodTracer.o(18831);
            return bind;
        }
        // Reached only through a break. getResourceName expands the failed id into its full
        // package:type/entry name, and only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18831);
        throw e;
    }
}
