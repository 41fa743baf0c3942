/*
 * Binds the topic feed screen, whose layout root is a ConstraintLayout holding nine required
 * children, among them a FrameLayout with id flFeedContainer, back and title-prefix icon views,
 * cover and label images, title and description texts and a divider View. The one-argument inflate
 * delegates to the three-argument form with no parent and no attaching. That form inflates the
 * layout as its own root, adds it to parent only on request, and then hands it to bind. bind
 * checks the nine ids in a fixed order, stops at the first absent one with a NullPointerException
 * naming it, and casts the root to ConstraintLayout only once every child is found.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SquareTrendTopicActivityFeedBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the searched view to it; getRoot returns it
     * widened to View through getRootView.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout feedContainer;
    @NonNull
    public final IconFontTextView iftvBack;
    @NonNull
    public final IconFontTextView iftvTitlePrefix;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final AppCompatImageView ivLabel;
    @NonNull
    public final AppCompatImageView ivTopBackground;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewDivider;

    public SquareTrendTopicActivityFeedBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout feedContainer, @NonNull IconFontTextView iftvBack, @NonNull IconFontTextView iftvTitlePrefix, @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivTopBackground, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.feedContainer = feedContainer;
        this.iftvBack = iftvBack;
        this.iftvTitlePrefix = iftvTitlePrefix;
        this.ivCover = ivCover;
        this.ivLabel = ivLabel;
        this.ivTopBackground = ivTopBackground;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, so the value returned here is the same ConstraintLayout stored
        // by the constructor.
        MethodTracer.i(38372);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(38372);
        return constraintLayout;
    }

    @NonNull
    public static SquareTrendTopicActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(38369);
        SquareTrendTopicActivityFeedBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(38369);
        return inflate;
    }

    @NonNull
    public static SquareTrendTopicActivityFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(38370);
        // attachToRoot is always false, so LayoutInflater returns the layout's own root rather
        // than parent. A non-null parent is still consulted for the root's layout params, and any
        // attaching is left to addView below.
        View inflate = inflater.inflate(R.layout.square_trend_topic_activity_feed, parent, false);
        if (attachToParent) {
            // Adding here, and not through inflate, keeps the binding's root as the layout's
            // ConstraintLayout instead of the parent.
            parent.addView(inflate);
        }
        SquareTrendTopicActivityFeedBinding bind = bind(inflate);
        MethodTracer.o(38370);
        return bind;
    }

    @NonNull
    public static SquareTrendTopicActivityFeedBinding bind(@NonNull View rootView) {
        MethodTracer.i(38371);
        // The nine lookups run in this order: flFeedContainer, iftvBack, iftvTitlePrefix, ivCover,
        // ivLabel, ivTopBackground, tvDesc, tvTitle, viewDivider. id is reassigned before each
        // one, so if, say, the first seven resolve but tvTitle does not, the message names tvTitle
        // and viewDivider is never searched.
        int id = R.id.flFeedContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.iftvBack;
            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (iconFontTextView != null) {
                id = R.id.iftvTitlePrefix;
                IconFontTextView iconFontTextView2 = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
                if (iconFontTextView2 != null) {
                    id = R.id.ivCover;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                    if (roundedImageView != null) {
                        id = R.id.ivLabel;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatImageView != null) {
                            id = R.id.ivTopBackground;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatImageView2 != null) {
                                id = R.id.tvDesc;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatTextView != null) {
                                    id = R.id.tvTitle;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatTextView2 != null) {
                                        id = R.id.viewDivider;
                                        // No cast is applied, so any view type with id viewDivider
                                        // is accepted here.
                                        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                        if (findChildViewById != null) {
                                            // The cast of rootView runs only after all nine
                                            // children are found, so a root that is not a
                                            // ConstraintLayout surfaces as ClassCastException at
                                            // this point, never as the missing-view
                                            // NullPointerException.
                                            SquareTrendTopicActivityFeedBinding squareTrendTopicActivityFeedBinding = new SquareTrendTopicActivityFeedBinding((ConstraintLayout) rootView, frameLayout, iconFontTextView, iconFontTextView2, roundedImageView, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, findChildViewById);
                                            MethodTracer.o(38371);
                                            return squareTrendTopicActivityFeedBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever of the nine checks failed first; id still holds that view's id,
        // and getResourceName resolves it for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(38371);
        throw nullPointerException;
    }
}
