/*
 * Binds a tab item whose layout is inflated directly into a caller-supplied parent, then binds
 * that parent as the root. inflate attaches the layout's children to the parent, and bind looks up
 * seven required children in a fixed order: the indicator container, the scale-animation frame,
 * three indicator images, a point view and the title text. The first ID that cannot be found
 * aborts the call with a NullPointerException naming that resource. On success the binding holds
 * the root and all seven children as final fields.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomTabBarTabItemViewBinding implements ViewBinding {
    /**
     * The root is typed as plain View because it is whatever parent was given to inflate, or
     * whatever view was passed to bind, with no cast applied.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout clIndicator;
    @NonNull
    public final FrameLayout flScaleAnimView;
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final ImageView ivIndicatorLine;
    @NonNull
    public final ImageView ivIndicatorStart;
    @NonNull
    public final View pointView;
    @NonNull
    public final TextView tvTitle;

    public HomeRoomTabBarTabItemViewBinding(@NonNull View rootView,
                                            @NonNull ConstraintLayout clIndicator,
                                            @NonNull FrameLayout flScaleAnimView,
                                            @NonNull ImageView ivIndicator,
                                            @NonNull ImageView ivIndicatorLine,
                                            @NonNull ImageView ivIndicatorStart,
                                            @NonNull View pointView,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clIndicator = clIndicator;
        this.flScaleAnimView = flScaleAnimView;
        this.ivIndicator = ivIndicator;
        this.ivIndicatorLine = ivIndicatorLine;
        this.ivIndicatorStart = ivIndicatorStart;
        this.pointView = pointView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomTabBarTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // Entry and exit are traced with one shared number. MethodTracer.o runs before the throw
        // as well as before the normal return.
        MethodTracer.i(33215);
        // A parent is mandatory because the layout's views are merged into it. Null is rejected
        // before anything is inflated.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(33215);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the new content to parent, so parent becomes the root
        // that bind searches and getRoot later returns.
        inflater.inflate(R.layout.home_room_tab_bar_tab_item_view, parent);
        HomeRoomTabBarTabItemViewBinding bind = bind(parent);
        MethodTracer.o(33215);
        return bind;
    }

    @NonNull
    public static HomeRoomTabBarTabItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(33216);
        int id;
        // The lookups run in field order and id always holds the ID being searched, so a break
        // reports exactly the first absent view. For example, if clIndicator and flScaleAnimView
        // are found but ivIndicator is not, the message names ivIndicator and the later four IDs
        // are never searched.
        missingId:
        {
            id = R.id.clIndicator;
            ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
            if (clIndicator == null) {
                break missingId;
            }

            id = R.id.flScaleAnimView;
            FrameLayout flScaleAnimView = ViewBindings.findChildViewById(rootView, id);
            if (flScaleAnimView == null) {
                break missingId;
            }

            id = R.id.ivIndicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.ivIndicatorLine;
            ImageView ivIndicatorLine = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicatorLine == null) {
                break missingId;
            }

            id = R.id.ivIndicatorStart;
            ImageView ivIndicatorStart = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicatorStart == null) {
                break missingId;
            }

            id = R.id.pointView;
            // pointView is fetched as a plain View, so any view type carrying this ID satisfies
            // the lookup.
            View pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is stored as given, without a cast, which is why any View can serve as the
            // root of this binding.
            HomeRoomTabBarTabItemViewBinding bind = new HomeRoomTabBarTabItemViewBinding(rootView, clIndicator, flScaleAnimView,
                    ivIndicator, ivIndicatorLine, ivIndicatorStart,
                    pointView, tvTitle);
            MethodTracer.o(33216);
            return bind;
        }
        // getResourceName turns the failing ID into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33216);
        throw nullPointerException;
    }
}
