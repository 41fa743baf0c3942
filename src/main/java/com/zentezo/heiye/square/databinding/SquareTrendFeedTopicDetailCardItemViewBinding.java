/*
 * Holds typed references to the cover image, label icon, title row and two text views of a topic
 * detail card, all found under one root view. inflate adds the layout's views straight into the
 * caller's parent and then hands that parent to bind, so the parent itself becomes the binding's
 * root. bind can also be called directly on a view that already holds these children. It looks the
 * five views up in a fixed order and either builds the binding from all of them or throws, naming
 * the first id it could not find.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor stores its arguments without checking them; bind is the path that makes sure
 * each view was actually found before construction.
 */
public final class SquareTrendFeedTopicDetailCardItemViewBinding implements ViewBinding {
    /**
     * This is the view passed to bind, which after inflate is the caller's parent rather than a
     * view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RoundedImageView ivTopicCover;

    @NonNull
    public final AppCompatImageView ivTopicLabel;

    @NonNull
    public final LinearLayoutCompat llTopicTitle;

    @NonNull
    public final TextView tvTopicDesc;

    @NonNull
    public final TextView tvTopicTitle;

    public SquareTrendFeedTopicDetailCardItemViewBinding(@NonNull View rootView,
                                                          @NonNull RoundedImageView ivTopicCover, @NonNull AppCompatImageView ivTopicLabel,
                                                          @NonNull LinearLayoutCompat llTopicTitle, @NonNull TextView tvTopicDesc,
                                                          @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.ivTopicCover = ivTopicCover;
        this.ivTopicLabel = ivTopicLabel;
        this.llTopicTitle = llTopicTitle;
        this.tvTopicDesc = tvTopicDesc;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedTopicDetailCardItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(38249);
        // The explicit check throws before any inflation, so a null parent fails with the message
        // "parent" and nothing is added anywhere.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            // The exit call is repeated before each throw and return so every path that leaves the
            // method after the entry call also makes the matching exit call.
            MethodTracer.o(38249);
            throw nullPointerException;
        }
        // With a non-null parent, this two-argument inflate attaches the inflated views to parent.
        // Its return value is not needed because bind searches for the children under parent.
        inflater.inflate(R.layout.square_trend_feed_topic_detail_card_item_view, parent);
        SquareTrendFeedTopicDetailCardItemViewBinding bind = bind(parent);
        MethodTracer.o(38249);
        return bind;
    }

    @NonNull
    public static SquareTrendFeedTopicDetailCardItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(38250);
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            id = R.id.ivTopicCover;
            RoundedImageView ivTopicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicCover == null) {
                break missingId;
            }

            id = R.id.ivTopicLabel;
            AppCompatImageView ivTopicLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicLabel == null) {
                break missingId;
            }

            id = R.id.llTopicTitle;
            LinearLayoutCompat llTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTopicTitle == null) {
                break missingId;
            }

            id = R.id.tvTopicDesc;
            TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDesc == null) {
                break missingId;
            }

            id = R.id.tvTopicTitle;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            SquareTrendFeedTopicDetailCardItemViewBinding binding =
                    new SquareTrendFeedTopicDetailCardItemViewBinding(rootView, ivTopicCover,
                            ivTopicLabel, llTopicTitle, tvTopicDesc, tvTopicTitle);
            MethodTracer.o(38250);
            return binding;
        }
        // This is reached only through a break. getResourceName turns the failing id into its full
        // resource name. For example, when the label icon is absent, the name has the form
        // package:id/ivTopicLabel, and it ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38250);
        throw nullPointerException;
    }
}
