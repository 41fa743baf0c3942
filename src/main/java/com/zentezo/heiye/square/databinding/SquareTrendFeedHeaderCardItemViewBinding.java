/*
 * Binds the header card layout's banner card, topic card and divider view to typed final fields.
 * inflate adds the layout's views into the given parent and then calls bind on that same parent,
 * so the parent becomes the binding's root. bind looks up each required child by id in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find. Each static method opens a tracer call and closes it before each return or
 * throw.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBannerCardItemView;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedTopicCardItemView;

public final class SquareTrendFeedHeaderCardItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SquareTrendFeedBannerCardItemView bannerCard;

    @NonNull
    public final SquareTrendFeedTopicCardItemView topicCard;

    @NonNull
    public final View viewLine;

    public SquareTrendFeedHeaderCardItemViewBinding(@NonNull View rootView,
                                                    @NonNull SquareTrendFeedBannerCardItemView bannerCard,
                                                    @NonNull SquareTrendFeedTopicCardItemView topicCard,
                                                    @NonNull View viewLine) {
        this.rootView = rootView;
        this.bannerCard = bannerCard;
        this.topicCard = topicCard;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedHeaderCardItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.onMethodEnter(38205);
        // A null parent fails at once with a NullPointerException whose message is "parent". The
        // tracer exit runs first so enter and exit stay paired.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.onMethodExit(38205);
            throw e;
        }
        // The two-argument inflate attaches the inflated views directly to parent and does not
        // return a separate root. That is why bind is handed parent and why the null check above
        // has to come first.
        inflater.inflate(R.layout.square_trend_feed_header_card_item_view, parent);
        SquareTrendFeedHeaderCardItemViewBinding viewBinding = bind(parent);
        MethodTracer.onMethodExit(38205);
        return viewBinding;
    }

    @NonNull
    public static SquareTrendFeedHeaderCardItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38206);
        // id holds the id of the lookup being tried. When one comes back null, control falls
        // through with that id still set. For example, if bannerCard is found but topicCard is
        // not, id is R.id.topicCard at the error below.
        int id = R.id.bannerCard;
        SquareTrendFeedBannerCardItemView bannerCard = (SquareTrendFeedBannerCardItemView) ViewBindings.findChildViewById(rootView, id);
        if (bannerCard != null) {
            id = R.id.topicCard;
            SquareTrendFeedTopicCardItemView topicCard = (SquareTrendFeedTopicCardItemView) ViewBindings.findChildViewById(rootView, id);
            if (topicCard != null) {
                id = R.id.viewLine;
                View viewLine = ViewBindings.findChildViewById(rootView, id);
                if (viewLine != null) {
                    SquareTrendFeedHeaderCardItemViewBinding squareTrendFeedHeaderCardItemViewBinding = new SquareTrendFeedHeaderCardItemViewBinding(rootView, bannerCard,
                            topicCard, viewLine);
                    MethodTracer.onMethodExit(38206);
                    return squareTrendFeedHeaderCardItemViewBinding;
                }
            }
        }

        // Reached only when one of the three lookups returned null. getResourceName turns the
        // numeric id into its full resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(38206);
        throw e;
    }

}
