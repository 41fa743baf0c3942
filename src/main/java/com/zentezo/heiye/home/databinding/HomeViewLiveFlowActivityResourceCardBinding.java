/*
 * Binds the live flow activity resource card layout to typed fields: the ConstraintLayout root, a
 * second reference to that same root, and seven child views. inflate creates the tree from
 * R.layout.home_view_live_flow_activity_resource_card and hands it to bind. bind casts the root
 * first, then finds each child by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first missing id. getRoot, inflate and bind each pair a
 * MethodTracer start with an end of the same number on every exit.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.common.common.live.ui.widget.LiveUpMicPortraitLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class HomeViewLiveFlowActivityResourceCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by bind, this is the same object as rootView, because bind passes the one cast
     * root for both; a change made through either field affects the same view.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    @NonNull
    public final RoundedImageView ivAnchorAvatar;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final ImageView ivRoomNameBg;

    @NonNull
    public final LiveUpMicPortraitLayout liveUpMicPortraitLayout;

    @NonNull
    public final LtSvgaImageView svgaIvLiving;

    @NonNull
    public final TextView tvOnlineCount;

    @NonNull
    public final TextView tvRoomName;

    /**
     * Takes rootView and rootAlias as separate arguments and stores them as given; only bind
     * guarantees that they are the same object.
     */
    public HomeViewLiveFlowActivityResourceCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout rootAlias, @NonNull RoundedImageView ivAnchorAvatar,
        @NonNull RoundedImageView ivCover, @NonNull ImageView ivRoomNameBg,
        @NonNull LiveUpMicPortraitLayout liveUpMicPortraitLayout,
        @NonNull LtSvgaImageView svgaIvLiving, @NonNull TextView tvOnlineCount,
        @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.ivCover = ivCover;
        this.ivRoomNameBg = ivRoomNameBg;
        this.liveUpMicPortraitLayout = liveUpMicPortraitLayout;
        this.svgaIvLiving = svgaIvLiving;
        this.tvOnlineCount = tvOnlineCount;
        this.tvRoomName = tvRoomName;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.start(120864);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120864);
        return rootView;
    }

    @NonNull
    public static HomeViewLiveFlowActivityResourceCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(120862);
        // Inflating with attachToParent false still lets parent supply layout params; the view is
        // added by hand only when the flag is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.home_view_live_flow_activity_resource_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        HomeViewLiveFlowActivityResourceCardBinding binding = bind(root);
        MethodTracer.end(120862);
        return binding;
    }

    @NonNull
    public static HomeViewLiveFlowActivityResourceCardBinding bind(@NonNull View rootView) {
        MethodTracer.start(120863);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once, before any missing child could be reported.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            // Lookups go in this order and stop at the first null: if ivCover and tvRoomName are
            // both absent, id stays R.id.ivCover and only ivCover is named.
            id = R.id.ivAnchorAvatar;
            RoundedImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorAvatar == null) {
                break missingId;
            }

            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivRoomNameBg;
            ImageView ivRoomNameBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomNameBg == null) {
                break missingId;
            }

            id = R.id.liveUpMicPortraitLayout;
            LiveUpMicPortraitLayout liveUpMicPortraitLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveUpMicPortraitLayout == null) {
                break missingId;
            }

            id = R.id.svgaIvLiving;
            LtSvgaImageView svgaIvLiving = ViewBindings.findChildViewById(rootView, id);
            if (svgaIvLiving == null) {
                break missingId;
            }

            id = R.id.tvOnlineCount;
            TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineCount == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            // rootView is cast again here for the first argument while rootAlias carries the
            // earlier cast, so both fields end up holding the same reference.
            HomeViewLiveFlowActivityResourceCardBinding binding =  new HomeViewLiveFlowActivityResourceCardBinding((ConstraintLayout) rootView,
                    rootAlias, ivAnchorAvatar, ivCover, ivRoomNameBg, liveUpMicPortraitLayout,
                    svgaIvLiving, tvOnlineCount, tvRoomName);
            MethodTracer.end(120863);
            return binding;
        }
        // Converts the id left by the break into its package:id/entry resource name for the
        // message, then ends the span before throwing so the tracer start is matched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception =  new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(120863);
        throw exception;
    }
}
