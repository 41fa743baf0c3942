/*
 * Wraps the live card status layout, whose root ConstraintLayout holds an effect view and a status
 * TextView. inflate builds the layout, optionally adds it to a parent, and passes its root to
 * bind. bind looks up each required child by ID and returns a binding holding them. If any child
 * is missing, it throws a NullPointerException that names the first missing one.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedViewLiveCardStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout liveCardStatusLayout;

    @NonNull
    public final HYEffectView roomStatusView;

    @NonNull
    public final TextView liveStatusText;

    public HomeRoomFeedViewLiveCardStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout liveCardStatusLayout, @NonNull HYEffectView roomStatusView,
            @NonNull TextView liveStatusText) {
        this.rootView = rootView;
        this.liveCardStatusLayout = liveCardStatusLayout;
        this.roomStatusView = roomStatusView;
        this.liveStatusText = liveStatusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33134);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(33134);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedViewLiveCardStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(33132);
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // needs; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.home_room_feed_view_live_card_status, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeRoomFeedViewLiveCardStatusBinding binding = bind(root);
        MethodTracer.o(33132);
        return binding;
    }

    @NonNull
    public static HomeRoomFeedViewLiveCardStatusBinding bind(@NonNull View rootView) {
        MethodTracer.i(33133);
        // The layout root must be a ConstraintLayout. Any other type fails this cast with a
        // ClassCastException before any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id is set before each lookup, so on failure it holds the ID that was just not found.
        int id;
        id = R.id.hyEffectViewRoomStatus;
        HYEffectView roomStatusView = ViewBindings.findChildViewById(rootView, id);
        if (roomStatusView != null) {
            id = R.id.tvLiveStatus;
            TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
            if (liveStatusText != null) {
                HomeRoomFeedViewLiveCardStatusBinding binding = new HomeRoomFeedViewLiveCardStatusBinding(
                        rootLayout, rootLayout, roomStatusView, liveStatusText);
                MethodTracer.o(33133);
                return binding;
            }
        }
        // This is reached when either lookup fails. For example, if tvLiveStatus is absent, id
        // equals R.id.tvLiveStatus and the message ends with that ID's full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(33133);
        throw nullPointerException;
    }
}
