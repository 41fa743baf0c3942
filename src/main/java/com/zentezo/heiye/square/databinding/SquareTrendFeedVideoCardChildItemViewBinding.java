/*
 * Binds the video card child layout: a play icon and two size-aware rounded cover images, named
 * for horizontal and vertical covers. inflate adds the layout's views directly into the non-null
 * parent and then binds that parent, so the returned root is the caller's own view. bind finds the
 * three children in a fixed order and fails on the first absent one, reporting its resource name.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView;

public final class SquareTrendFeedVideoCardChildItemViewBinding implements ViewBinding {
    /**
     * This holds whatever view bind received. After inflate, that is the caller's parent, which
     * now contains the play icon and both covers.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final BasicFeedSizeAwareRoundedImageView ivVideoCoverHorizontal;

    @NonNull
    public final BasicFeedSizeAwareRoundedImageView ivVideoCoverVertical;

    public SquareTrendFeedVideoCardChildItemViewBinding(@NonNull View rootView,
                                                         @NonNull AppCompatImageView ivPlay,
                                                         @NonNull BasicFeedSizeAwareRoundedImageView ivVideoCoverHorizontal,
                                                         @NonNull BasicFeedSizeAwareRoundedImageView ivVideoCoverVertical) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.ivVideoCoverHorizontal = ivVideoCoverHorizontal;
        this.ivVideoCoverVertical = ivVideoCoverVertical;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedVideoCardChildItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(38267);
        // Checking before inflating means a null parent throws with the message "parent" instead
        // of failing inside the inflater.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(38267);
            throw nullPointerException;
        }
        // The two-argument inflate attaches to a non-null parent, so the layout's views end up
        // under parent and bind can find them there.
        inflater.inflate(R.layout.square_trend_feed_video_card_child_item_view, parent);
        SquareTrendFeedVideoCardChildItemViewBinding bind = bind(parent);
        MethodTracer.o(38267);
        return bind;
    }

    @NonNull
    public static SquareTrendFeedVideoCardChildItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(38268);
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            // If both covers are missing, the message names ivVideoCoverHorizontal because it is
            // checked before ivVideoCoverVertical.
            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivVideoCoverHorizontal;
            // The generic lookup is cast to BasicFeedSizeAwareRoundedImageView at this assignment,
            // so a view of another class under this id throws ClassCastException here.
            BasicFeedSizeAwareRoundedImageView ivVideoCoverHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCoverHorizontal == null) {
                break missingId;
            }

            id = R.id.ivVideoCoverVertical;
            BasicFeedSizeAwareRoundedImageView ivVideoCoverVertical = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCoverVertical == null) {
                break missingId;
            }

            SquareTrendFeedVideoCardChildItemViewBinding binding = new SquareTrendFeedVideoCardChildItemViewBinding(rootView, ivPlay, ivVideoCoverHorizontal, ivVideoCoverVertical);
            MethodTracer.o(38268);
            return binding;
        }
        // Reached only by a break; the failing id becomes a full package:id/entry name in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38268);
        throw nullPointerException;
    }
}
