/*
 * Binds the topic card layout, whose root is a ConstraintLayout, to typed fields: a more icon, a
 * background image, a title image, a RecyclerView and a more text. inflate creates the view tree
 * unattached, adds it to parent only if asked, then calls bind on the new root. bind finds the
 * five children in a fixed order. It either builds the binding, casting the root to
 * ConstraintLayout, or throws a NullPointerException naming the first missing id. Every static
 * method and getRoot opens a tracer call and closes it before returning or throwing.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class SquareTrendFeedTopicCardItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconMore;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMore;

    public SquareTrendFeedTopicCardItemViewBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull IconFontTextView iconMore,
                                                   @NonNull AppCompatImageView ivBackground,
                                                   @NonNull AppCompatImageView ivTitle,
                                                   @NonNull RecyclerView recyclerView,
                                                   @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.iconMore = iconMore;
        this.ivBackground = ivBackground;
        this.ivTitle = ivTitle;
        this.recyclerView = recyclerView;
        this.tvMore = tvMore;
    }

    /**
     * Returns the same ConstraintLayout that getRoot returns, but typed as ConstraintLayout rather
     * than View.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38248);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.onMethodExit(38248);
        return constraintLayout;
    }

    @NonNull
    public static SquareTrendFeedTopicCardItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(38246);
        // With attachToRoot false, parent may be null and only shapes the layout parameters. The
        // returned view is the layout's own root, not parent.
        View root = inflater.inflate(R.layout.square_trend_feed_topic_card_item_view, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SquareTrendFeedTopicCardItemViewBinding viewBinding = bind(root);
        MethodTracer.onMethodExit(38246);
        return viewBinding;
    }

    @NonNull
    public static SquareTrendFeedTopicCardItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38247);
        // Lookup order is iconMore, ivBackground, ivTitle, recyclerView, tvMore. id is updated
        // before each lookup, so a failure leaves it on the missing view's id.
        int id = R.id.iconMore;
        IconFontTextView iconMore = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iconMore != null) {
            id = R.id.ivBackground;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground != null) {
                id = R.id.ivTitle;
                AppCompatImageView ivTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTitle != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.tvMore;
                        TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMore != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found. A root of any other type throws a ClassCastException at
                            // this point.
                            SquareTrendFeedTopicCardItemViewBinding squareTrendFeedTopicCardItemViewBinding = new SquareTrendFeedTopicCardItemViewBinding(
                                    (ConstraintLayout) rootView, iconMore, ivBackground, ivTitle, recyclerView, tvMore);
                            MethodTracer.onMethodExit(38247);
                            return squareTrendFeedTopicCardItemViewBinding;
                        }
                    }
                }
            }
        }

        // Any null lookup falls through to here. For example, if recyclerView is absent, id is
        // R.id.recyclerView and getResourceName turns it into text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(38247);
        throw e;
    }

}
