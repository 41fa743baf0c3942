/*
 * Keeps typed references to the root ConstraintLayout and ten child views of the
 * square_trend_main_feed_music_club_activity layout. The one-argument inflate delegates to the
 * three-argument inflate. That method inflates the layout, attaches it if asked, and passes the
 * inflated root to bind. bind looks up the ten child ids in a fixed nested order. It either builds
 * the binding or throws a NullPointerException naming the first id it could not find. Each method
 * that calls MethodTracer.i calls MethodTracer.o with the same number on every path out, return or
 * throw.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final, so a binding stays tied to the one view tree it was built from. When built
 * through bind or inflate, every field has passed a null check.
 */
public final class SquareTrendMainFeedMusicClubActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final FrameLayout flContentContainer;
    @NonNull
    public final FrameLayout flFeedContainer;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final AppCompatImageView ivLabel;
    @NonNull
    public final AppCompatImageView ivTopBackground;
    @NonNull
    public final View topArea;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewContainer;

    /**
     * Only assigns the arguments in order; nothing is looked up or null-checked here, so views
     * from a different tree passed in directly go undetected.
     */
    public SquareTrendMainFeedMusicClubActivityBinding( @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clHeader, @NonNull FrameLayout flContentContainer,
        @NonNull FrameLayout flFeedContainer, @NonNull RoundedImageView ivCover,
        @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivTopBackground,
        @NonNull View topArea, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
        @NonNull View viewContainer) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.flContentContainer = flContentContainer;
        this.flFeedContainer = flFeedContainer;
        this.ivCover = ivCover;
        this.ivLabel = ivLabel;
        this.ivTopBackground = ivTopBackground;
        this.topArea = topArea;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewContainer = viewContainer;
    }

    /**
     * Returns the same object as getRootLayout, widened to View as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38294);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(38294);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passing a null parent and false means the root gets no layout params from a parent and is
     * not attached anywhere.
     */
    @NonNull
    public static SquareTrendMainFeedMusicClubActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(38291);
        SquareTrendMainFeedMusicClubActivityBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        MethodTracer.o(38291);
        return inflate;
    }

    /**
     * If attachToParent is true, viewGroup must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static SquareTrendMainFeedMusicClubActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(38292);
        // attachToRoot is always false here so that LayoutInflater returns the inflated root
        // rather than the parent. A non-null viewGroup is still used to create fitting layout
        // params, and the optional attach is done afterwards by addView.
        View inflate = layoutInflater.inflate(R.layout.square_trend_main_feed_music_club_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SquareTrendMainFeedMusicClubActivityBinding bind = bind(inflate);
        MethodTracer.o(38292);
        return bind;
    }

    /**
     * Lookups run in this order: clHeader, flContentContainer, flFeedContainer, ivCover, ivLabel,
     * ivTopBackground, topArea, tvDesc, tvTitle, viewContainer. Only once all ten are found is the
     * view itself cast to ConstraintLayout, so a root of another type fails with
     * ClassCastException at that point.
     */
    @NonNull
    public static SquareTrendMainFeedMusicClubActivityBinding bind(@NonNull View view) {
        MethodTracer.i(38293);
        // On failure, id must hold the id of the lookup that failed so the throw below can name
        // it. Starting it at clHeader covers a null from the very first lookup.
        int id = R.id.clHeader;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            int flContentContainerId = R.id.flContentContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, flContentContainerId);
            if (frameLayout != null) {
                int flFeedContainerId = R.id.flFeedContainer;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, flFeedContainerId);
                if (frameLayout2 != null) {
                    int ivCoverId = R.id.ivCover;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, ivCoverId);
                    if (roundedImageView != null) {
                        int ivLabelId = R.id.ivLabel;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, ivLabelId);
                        if (appCompatImageView != null) {
                            int ivTopBackgroundId = R.id.ivTopBackground;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, ivTopBackgroundId);
                            if (appCompatImageView2 != null) {
                                int topAreaId = R.id.topArea;
                                View topAreaView = ViewBindings.findChildViewById(view, topAreaId);
                                if (topAreaView != null) {
                                    int tvDescId = R.id.tvDesc;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, tvDescId);
                                    if (appCompatTextView != null) {
                                        int tvTitleId = R.id.tvTitle;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, tvTitleId);
                                        if (appCompatTextView2 != null) {
                                            // The final lookup writes straight into id instead of
                                            // a separate local, so a missing viewContainer is
                                            // already recorded and needs no else branch.
                                            id = R.id.viewContainer;
                                            View viewContainerView = ViewBindings.findChildViewById(view, id);
                                            if (viewContainerView != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; the views go to the constructor in its
                                                // parameter order.
                                                SquareTrendMainFeedMusicClubActivityBinding squareTrendMainFeedMusicClubActivityBinding = new SquareTrendMainFeedMusicClubActivityBinding((ConstraintLayout) view, constraintLayout, frameLayout, frameLayout2, roundedImageView, appCompatImageView, appCompatImageView2, topAreaView, appCompatTextView, appCompatTextView2, viewContainerView);
                                                MethodTracer.o(38293);
                                                return squareTrendMainFeedMusicClubActivityBinding;
                                            }
                                        } else {
                                            id = tvTitleId;
                                        }
                                    } else {
                                        id = tvDescId;
                                    }
                                } else {
                                    id = topAreaId;
                                }
                            } else {
                                id = ivTopBackgroundId;
                            }
                        } else {
                            id = ivLabelId;
                        }
                    } else {
                        id = ivCoverId;
                    }
                } else {
                    // Example: if clHeader and flContentContainer are found but flFeedContainer is
                    // null, this branch sets id to flFeedContainerId and control falls through to
                    // the throw.
                    id = flFeedContainerId;
                }
            } else {
                id = flContentContainerId;
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the recorded integer id
        // into its resource name for the message. MethodTracer.o runs before the throw, matching
        // the entry call on this path as on the success path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(38293);
        throw nullPointerException;
    }
}
