/*
 * Binds the live flow dating card layout to typed fields: its ConstraintLayout root, a second
 * reference to that same root, and eleven child views, among them three LtSvgaImageView fields and
 * a HomeLiveMarkBanner. inflate builds the tree from R.layout.home_view_live_flow_dating_card and
 * passes it to bind. bind casts the root up front, then looks up each child by id in a fixed
 * order, and builds the binding only if all eleven are found. The first absent id ends the search
 * and is reported in a NullPointerException. getRoot, inflate and bind bracket their work in
 * MethodTracer start/end calls sharing one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class HomeViewLiveFlowDatingCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by bind, this holds the same object as rootView, since both come from the one
     * root view; it gives the root a second typed name with no cast at the use site.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    @NonNull
    public final HomeLiveMarkBanner homeLiveMarkBanner;

    @NonNull
    public final RoundedImageView ivBigCover;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final LinearLayoutCompat llAnchorAvatarList;

    @NonNull
    public final LtSvgaImageView svgaIvCardStatus;

    @NonNull
    public final LtSvgaImageView svgaIvLiving;

    @NonNull
    public final LtSvgaImageView svgaRoomTopRightMark;

    @NonNull
    public final TextView tvOnlineCount;

    @NonNull
    public final TextView tvRoomLabelType;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final View viewBigCoverMark;

    /**
     * Stores all thirteen references as given, with no checks; the guarantee that each view exists
     * and that rootAlias equals rootView comes only from bind.
     */
    public HomeViewLiveFlowDatingCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout rootAlias, @NonNull HomeLiveMarkBanner homeLiveMarkBanner,
        @NonNull RoundedImageView ivBigCover, @NonNull RoundedImageView ivCover,
        @NonNull LinearLayoutCompat llAnchorAvatarList, @NonNull LtSvgaImageView svgaIvCardStatus,
        @NonNull LtSvgaImageView svgaIvLiving, @NonNull LtSvgaImageView svgaRoomTopRightMark,
        @NonNull TextView tvOnlineCount, @NonNull TextView tvRoomLabelType,
        @NonNull TextView tvRoomName, @NonNull View viewBigCoverMark) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
        this.homeLiveMarkBanner = homeLiveMarkBanner;
        this.ivBigCover = ivBigCover;
        this.ivCover = ivCover;
        this.llAnchorAvatarList = llAnchorAvatarList;
        this.svgaIvCardStatus = svgaIvCardStatus;
        this.svgaIvLiving = svgaIvLiving;
        this.svgaRoomTopRightMark = svgaRoomTopRightMark;
        this.tvOnlineCount = tvOnlineCount;
        this.tvRoomLabelType = tvRoomLabelType;
        this.tvRoomName = tvRoomName;
        this.viewBigCoverMark = viewBigCoverMark;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.start(120868);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120868);
        return rootView;
    }

    @NonNull
    public static HomeViewLiveFlowDatingCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(120866);
        // With attachToParent false, parent only lends its layout params to the inflated root;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.home_view_live_flow_dating_card, parent, false);
        // When true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeViewLiveFlowDatingCardBinding binding = bind(root);
        MethodTracer.end(120866);
        return binding;
    }

    @NonNull
    public static HomeViewLiveFlowDatingCardBinding bind(@NonNull View rootView) {
        MethodTracer.start(120867);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Casting before the lookups means a root of another type throws ClassCastException at
            // once, not the missing-view NullPointerException.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            // Each step overwrites id before searching, so on a break id names exactly the view
            // that was not found; with both ivCover and tvRoomName absent, only ivCover is
            // reported because it comes first.
            id = R.id.homeLiveMarkBanner;
            HomeLiveMarkBanner homeLiveMarkBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeLiveMarkBanner == null) {
                break missingId;
            }

            id = R.id.ivBigCover;
            RoundedImageView ivBigCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBigCover == null) {
                break missingId;
            }

            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.llAnchorAvatarList;
            LinearLayoutCompat llAnchorAvatarList = ViewBindings.findChildViewById(rootView, id);
            if (llAnchorAvatarList == null) {
                break missingId;
            }

            id = R.id.svgaIvCardStatus;
            LtSvgaImageView svgaIvCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (svgaIvCardStatus == null) {
                break missingId;
            }

            id = R.id.svgaIvLiving;
            LtSvgaImageView svgaIvLiving = ViewBindings.findChildViewById(rootView, id);
            if (svgaIvLiving == null) {
                break missingId;
            }

            id = R.id.svgaRoomTopRightMark;
            LtSvgaImageView svgaRoomTopRightMark = ViewBindings.findChildViewById(rootView, id);
            if (svgaRoomTopRightMark == null) {
                break missingId;
            }

            id = R.id.tvOnlineCount;
            TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineCount == null) {
                break missingId;
            }

            id = R.id.tvRoomLabelType;
            TextView tvRoomLabelType = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomLabelType == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.viewBigCoverMark;
            View viewBigCoverMark = ViewBindings.findChildViewById(rootView, id);
            if (viewBigCoverMark == null) {
                break missingId;
            }

            // Reached only after all eleven lookups return non-null, so every @NonNull field of
            // the new binding is backed by a real view.
            HomeViewLiveFlowDatingCardBinding binding =  new HomeViewLiveFlowDatingCardBinding((ConstraintLayout) rootView,
                    rootAlias, homeLiveMarkBanner, ivBigCover, ivCover, llAnchorAvatarList,
                    svgaIvCardStatus, svgaIvLiving, svgaRoomTopRightMark, tvOnlineCount,
                    tvRoomLabelType, tvRoomName, viewBigCoverMark);
            // Ends the span on success; the error path below ends it separately before throwing.
            MethodTracer.end(120867);
            return binding;
        }
        // getResourceName gives the package:id/entry form, so a missing viewBigCoverMark yields
        // "Missing required view with ID: <package>:id/viewBigCoverMark".
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception =  new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(120867);
        throw exception;
    }
}
