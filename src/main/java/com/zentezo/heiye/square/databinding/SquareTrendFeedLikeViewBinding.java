/*
 * Binds the like widget's layout to typed fields: the like icon, an HYEffectView, the like count
 * text and two line views. inflate merges the layout's views into the given parent and binds
 * against that parent. bind resolves the five children one after another. It returns a binding
 * only when all five exist, and otherwise throws a NullPointerException carrying the missing id's
 * resource name. Each static method pairs a tracer enter call with an exit call before it returns
 * or throws.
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
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class SquareTrendFeedLikeViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivLike;

    @NonNull
    public final HYEffectView likeEffectView;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final View viewLeftLine;

    @NonNull
    public final View viewTopLine;

    public SquareTrendFeedLikeViewBinding(@NonNull View rootView,
                                          @NonNull AppCompatImageView ivLike,
                                          @NonNull HYEffectView likeEffectView,
                                          @NonNull TextView tvLikeCount,
                                          @NonNull View viewLeftLine,
                                          @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.ivLike = ivLike;
        this.likeEffectView = likeEffectView;
        this.tvLikeCount = tvLikeCount;
        this.viewLeftLine = viewLeftLine;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedLikeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.onMethodEnter(38217);
        // A null parent cannot receive the inflated views or serve as the root. It is rejected
        // with a NullPointerException whose message is "parent".
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.onMethodExit(38217);
            throw e;
        }
        // This call adds the inflated views straight into parent. Binding parent afterwards is
        // what makes parent the root returned by getRoot.
        inflater.inflate(R.layout.square_trend_feed_like_view, parent);
        SquareTrendFeedLikeViewBinding viewBinding = bind(parent);
        MethodTracer.onMethodExit(38217);
        return viewBinding;
    }

    @NonNull
    public static SquareTrendFeedLikeViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38218);
        // The search order is ivLike, likeEffectView, tvLikeCount, viewLeftLine, viewTopLine. The
        // id in hand at a failure is the one reported.
        int id = R.id.ivLike;
        AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLike != null) {
            id = R.id.likeEffectView;
            HYEffectView likeEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (likeEffectView != null) {
                id = R.id.tvLikeCount;
                TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLikeCount != null) {
                    id = R.id.viewLeftLine;
                    View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
                    if (viewLeftLine != null) {
                        id = R.id.viewTopLine;
                        View viewTopLine = ViewBindings.findChildViewById(rootView, id);
                        // Construction happens only at the innermost level, after every one of the
                        // five lookups returned a view.
                        if (viewTopLine != null) {
                            SquareTrendFeedLikeViewBinding squareTrendFeedLikeViewBinding = new SquareTrendFeedLikeViewBinding(rootView, ivLike, likeEffectView,
                                    tvLikeCount, viewLeftLine, viewTopLine);
                            MethodTracer.onMethodExit(38218);
                            return squareTrendFeedLikeViewBinding;
                        }
                    }
                }
            }
        }

        // Any null lookup falls through to here. For example, if only viewTopLine is missing, id
        // is still R.id.viewTopLine and getResourceName turns it into readable text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(38218);
        throw e;
    }

}
