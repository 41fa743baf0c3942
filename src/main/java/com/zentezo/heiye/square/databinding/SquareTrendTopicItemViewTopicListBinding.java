/*
 * Holds typed references to one topic row's root and its four required children: cover, label
 * image, description and title. inflate builds the row and passes it to bind. bind finds every
 * child by id and either returns the binding or throws with the resource name of the first missing
 * id.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.heiye.square.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for one row of the topic list (square_trend_topic_item_view_topic_list).
 */
public final class SquareTrendTopicItemViewTopicListBinding implements ViewBinding {
    /**
     * The row's root view, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final AppCompatImageView ivLabel;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvTitle;

    public SquareTrendTopicItemViewTopicListBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivLabel, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivLabel = ivLabel;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendTopicItemViewTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareTrendTopicItemViewTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only shapes the root's layout params. The root is attached below when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.square_trend_topic_item_view_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareTrendTopicItemViewTopicListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Any break leaves the block and lands on the throw; the return inside is the only way out
        // without an exception.
        missingId:
        {
            // The cover is checked first, so its id is the one reported if it and later children
            // are all missing.
            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivLabel;
            AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new SquareTrendTopicItemViewTopicListBinding((ConstraintLayout) rootView, ivCover, ivLabel, tvDesc, tvTitle);
        }
        // The message carries the full resource name rather than the int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
