/*
 * Binds the like-and-reply row to typed fields: the reply icon, the like view, the reply count
 * text and a separate reply click area. inflate puts the layout's views into the supplied parent
 * and binds against that parent, which becomes the root. bind finds the four children in a fixed
 * order. A missing child stops the chain and produces a NullPointerException that names that
 * child's id. Tracer enter and exit calls bracket each static method, with the exit call placed
 * before each return or throw.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedLikeView;

public final class SquareTrendFeedLikeReplyViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconReplyCount;

    @NonNull
    public final SquareTrendFeedLikeView trendLikeView;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final View viewReplyClickArea;

    /**
     * The constructor only stores references. The views must already be children of rootView,
     * which bind checks before calling it.
     */
    public SquareTrendFeedLikeReplyViewBinding(@NonNull View rootView,
                                               @NonNull AppCompatImageView iconReplyCount,
                                               @NonNull SquareTrendFeedLikeView trendLikeView,
                                               @NonNull TextView tvReplyCount,
                                               @NonNull View viewReplyClickArea) {
        this.rootView = rootView;
        this.iconReplyCount = iconReplyCount;
        this.trendLikeView = trendLikeView;
        this.tvReplyCount = tvReplyCount;
        this.viewReplyClickArea = viewReplyClickArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedLikeReplyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.onMethodEnter(38215);
        // The parent is needed both to receive the inflated views and as the binding root, so a
        // null parent is rejected with the message "parent".
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.onMethodExit(38215);
            throw e;
        }
        // With a non-null root, this overload attaches the new views to parent. The following bind
        // therefore searches parent's subtree, not a separately returned view.
        inflater.inflate(R.layout.square_trend_feed_like_reply_view, parent);
        SquareTrendFeedLikeReplyViewBinding viewBinding = bind(parent);
        MethodTracer.onMethodExit(38215);
        return viewBinding;
    }

    @NonNull
    public static SquareTrendFeedLikeReplyViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38216);
        // Lookups run in the order iconReplyCount, trendLikeView, tvReplyCount,
        // viewReplyClickArea. id is reassigned before each one, so after a failed lookup it names
        // the view that was not found.
        int id = R.id.iconReplyCount;
        AppCompatImageView iconReplyCount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconReplyCount != null) {
            id = R.id.trendLikeView;
            SquareTrendFeedLikeView trendLikeView = (SquareTrendFeedLikeView) ViewBindings.findChildViewById(rootView, id);
            if (trendLikeView != null) {
                id = R.id.tvReplyCount;
                TextView tvReplyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvReplyCount != null) {
                    id = R.id.viewReplyClickArea;
                    View viewReplyClickArea = ViewBindings.findChildViewById(rootView, id);
                    // All four lookups must succeed before the binding is built. None of the
                    // fields may be left null.
                    if (viewReplyClickArea != null) {
                        SquareTrendFeedLikeReplyViewBinding squareTrendFeedLikeReplyViewBinding = new SquareTrendFeedLikeReplyViewBinding(rootView, iconReplyCount,
                                trendLikeView, tvReplyCount, viewReplyClickArea);
                        MethodTracer.onMethodExit(38216);
                        return squareTrendFeedLikeReplyViewBinding;
                    }
                }
            }
        }

        // Only reached when a lookup returned null. For example, with the first three found and
        // viewReplyClickArea absent, the message ends with the resource name of
        // R.id.viewReplyClickArea.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(38216);
        throw e;
    }

}
