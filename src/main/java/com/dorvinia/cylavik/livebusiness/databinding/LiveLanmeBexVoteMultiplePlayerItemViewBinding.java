/*
 * Binds the vote multiple player item layout's views into final fields, so callers reach each view
 * by field instead of repeating lookups. inflate builds the layout detached, adds it to parent if
 * asked, then hands the root to bind. bind resolves every required child in a fixed order and
 * either builds the binding or throws an exception naming the first id it could not find.
 * containerLayout is not looked up by id: it is the root itself, so it and rootView are the same
 * object. inflate, bind and getRoot each pair a MethodTracer.i call with a MethodTracer.o call
 * under one shared id on every exit path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * {@link R.layout#live_room_seating_vote_multiple_player_item_view} 对应的ViewBinding
 */
public final class LiveLanmeBexVoteMultiplePlayerItemViewBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so a root of any other type throws
     * ClassCastException instead of producing a binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomClickView;

    @NonNull
    public final FrameLayout flPortrait;

    /**
     * Set from the same cast root as rootView, not from a child lookup, so state changed through
     * either field shows through the other.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final RoundedImageView ivSupporterFirst;

    @NonNull
    public final RoundedImageView ivSupporterSecond;

    @NonNull
    public final RoundedImageView ivSupporterThird;

    @NonNull
    public final LinearLayoutCompat llSupporterList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CircleImageView rivPlayerPortrait;

    @NonNull
    public final View topClickView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvScore;

    public LiveLanmeBexVoteMultiplePlayerItemViewBinding(@NonNull ConstraintLayout rootView,
                                                             @NonNull View bottomClickView,
                                                             @NonNull FrameLayout flPortrait,
                                                             @NonNull ConstraintLayout containerLayout,
                                                             @NonNull ImageView ivRank,
                                                             @NonNull RoundedImageView ivSupporterFirst,
                                                             @NonNull RoundedImageView ivSupporterSecond,
                                                             @NonNull RoundedImageView ivSupporterThird,
                                                             @NonNull LinearLayoutCompat llSupporterList,
                                                             @NonNull ProgressBar progressBar,
                                                             @NonNull CircleImageView rivPlayerPortrait,
                                                             @NonNull View topClickView,
                                                             @NonNull TextView tvNickname,
                                                             @NonNull TextView tvRank,
                                                             @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.bottomClickView = bottomClickView;
        this.flPortrait = flPortrait;
        this.containerLayout = containerLayout;
        this.ivRank = ivRank;
        this.ivSupporterFirst = ivSupporterFirst;
        this.ivSupporterSecond = ivSupporterSecond;
        this.ivSupporterThird = ivSupporterThird;
        this.llSupporterList = llSupporterList;
        this.progressBar = progressBar;
        this.rivPlayerPortrait = rivPlayerPortrait;
        this.topClickView = topClickView;
        this.tvNickname = tvNickname;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same ConstraintLayout as getRootView, widened to View to satisfy the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19011);
        ConstraintLayout root = getRootView();
        MethodTracer.o(19011);
        return root;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it directly. With a parent and false, parent only supplies layout params to the
     * inflater and the view stays detached.
     */
    @NonNull
    public static LiveLanmeBexVoteMultiplePlayerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19009);
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // which is the view bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.live_room_seating_vote_multiple_player_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexVoteMultiplePlayerItemViewBinding binding = bind(root);
        MethodTracer.o(19009);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexVoteMultiplePlayerItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(19010);
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed, which names it in the exception.
        int id;
        // Each step sets id before searching, and a null result breaks out and skips the remaining
        // lookups, so only the first missing view in this order is reported. Example: if ivRank
        // and tvScore are both absent, the message names ivRank's resource.
        missingId:
        {
            id = R.id.bottomClickView;
            View bottomClickView = ViewBindings.findChildViewById(rootView, id);
            if (bottomClickView == null) {
                break missingId;
            }

            id = R.id.flPortrait;
            FrameLayout flPortrait = ViewBindings.findChildViewById(rootView, id);
            if (flPortrait == null) {
                break missingId;
            }

            // A cast, not a lookup, so this step never breaks out of the block; a root that is not
            // a ConstraintLayout throws ClassCastException here rather than the missing-view
            // NullPointerException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.ivRank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.ivSupporterFirst;
            RoundedImageView ivSupporterFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivSupporterFirst == null) {
                break missingId;
            }

            id = R.id.ivSupporterSecond;
            RoundedImageView ivSupporterSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivSupporterSecond == null) {
                break missingId;
            }

            id = R.id.ivSupporterThird;
            RoundedImageView ivSupporterThird = ViewBindings.findChildViewById(rootView, id);
            if (ivSupporterThird == null) {
                break missingId;
            }

            id = R.id.llSupporterList;
            LinearLayoutCompat llSupporterList = ViewBindings.findChildViewById(rootView, id);
            if (llSupporterList == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rivPlayerPortrait;
            CircleImageView rivPlayerPortrait = ViewBindings.findChildViewById(rootView, id);
            if (rivPlayerPortrait == null) {
                break missingId;
            }

            id = R.id.topClickView;
            View topClickView = ViewBindings.findChildViewById(rootView, id);
            if (topClickView == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view; the argument order mirrors
            // the constructor's parameters.
            LiveLanmeBexVoteMultiplePlayerItemViewBinding binding =  new LiveLanmeBexVoteMultiplePlayerItemViewBinding((ConstraintLayout) rootView, bottomClickView,
                    flPortrait, containerLayout, ivRank, ivSupporterFirst, ivSupporterSecond, ivSupporterThird,
                    llSupporterList, progressBar, rivPlayerPortrait, topClickView, tvNickname, tvRank, tvScore);
            MethodTracer.o(19010);
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and itself throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call is made before the throw, so the failure path is bracketed just as the
        // success path is.
        MethodTracer.o(19010);
        throw e;
    }
}
