/*
 * Binds the heartbeat-match screen: a root ConstraintLayout with ten required children, namely a
 * gender switch, a like effect view, an unlike icon and image, a background, loading background
 * and icon images, a CardRecyclerView for cards, and an empty-state tip and icon. bind resolves
 * them by resource id in a fixed order and throws on the first one missing; several fields are
 * named differently from their ids, so a change to the layout must be matched in bind's lookup
 * table. inflate passes no parent to inflateAttach, which inflates the tree, attaches it on
 * request and then binds it.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainGenderSwitchView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.swipe.CardRecyclerView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * Fields are declared in a different order from the constructor parameters, so the mapping in the
 * constructor body is the reference for which argument fills which field.
 */
public final class AccompanyFragmentHeartbeatMatchBinding implements ViewBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final CardRecyclerView cardContainer;
    @NonNull
    public final AccompanyHeartbeatMatchMainGenderSwitchView genderSwitch;
    @NonNull
    public final HYEffectView likeEffect;
    @NonNull
    public final ImageView loadingBackground;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    public final TextView emptyTip;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final IconFontTextView unlikeIcon;
    /**
     * Typed as plain View even though its id suggests an image, so no image-specific calls are
     * possible without a cast.
     */
    @NonNull
    public final View unlikeImage;
    @NonNull
    public final View emptyIcon;

    /**
     * Parameter order follows bind's lookup order (gender switch, like effect, unlike icon, unlike
     * image, background, loading background, loading icon, card container, empty tip, empty icon),
     * not the field declaration order.
     */
    public AccompanyFragmentHeartbeatMatchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AccompanyHeartbeatMatchMainGenderSwitchView accompanyHeartbeatMatchMainGenderSwitchView, @NonNull HYEffectView hYEffectView, @NonNull IconFontTextView iconFontTextView, @NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull CardRecyclerView cardRecyclerView, @NonNull TextView textView, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.genderSwitch = accompanyHeartbeatMatchMainGenderSwitchView;
        this.likeEffect = hYEffectView;
        this.unlikeIcon = iconFontTextView;
        this.unlikeImage = view;
        this.background = imageView;
        this.loadingBackground = imageView2;
        this.loadingIcon = imageView3;
        this.cardContainer = cardRecyclerView;
        this.emptyTip = textView;
        this.emptyIcon = view2;
    }

    @NonNull
    public static AccompanyFragmentHeartbeatMatchBinding bind(@NonNull View view) {
        // The tracer entry and exit use one number, and the exit is called on both the success and
        // the failure path.
        MethodTracer.i(35762);
        // Field-to-id mapping: genderSwitch is agswGender, likeEffect is hyEffectViewLike,
        // unlikeIcon is iftvUnlikeIcon, unlikeImage is imgHeartBeatUnlike, background is
        // ivBackground, loadingBackground is ivBgLoading, loadingIcon is ivIconLoading,
        // cardContainer is rvCardContainer, emptyTip is tvEmptyTip and emptyIcon is vEmptyIcon.
        int i = R.id.agswGender;
        // i keeps the id of the current lookup, so if, say, ivBgLoading is missing, the first five
        // checks pass, the sixth fails, and the message names ivBgLoading.
        AccompanyHeartbeatMatchMainGenderSwitchView accompanyHeartbeatMatchMainGenderSwitchView = (AccompanyHeartbeatMatchMainGenderSwitchView) ViewBindings.findChildViewById(view, i);
        if (accompanyHeartbeatMatchMainGenderSwitchView != null) {
            i = R.id.hyEffectViewLike;
            HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, i);
            if (hYEffectView != null) {
                i = R.id.iftvUnlikeIcon;
                IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                if (iconFontTextView != null) {
                    i = R.id.imgHeartBeatUnlike;
                    // Fetched without a cast, so any view type under imgHeartBeatUnlike is
                    // accepted.
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.ivBackground;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.ivBgLoading;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.ivIconLoading;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = R.id.rvCardContainer;
                                    // The cast requires rvCardContainer to be a CardRecyclerView;
                                    // any other view type throws ClassCastException rather than
                                    // the missing-view error.
                                    CardRecyclerView cardRecyclerView = (CardRecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (cardRecyclerView != null) {
                                        i = R.id.tvEmptyTip;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.vEmptyIcon;
                                            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                            if (findChildViewById2 != null) {
                                                // Arguments are passed in lookup order, which
                                                // matches the constructor's parameter order; the
                                                // root is cast to ConstraintLayout, so a different
                                                // root type fails here.
                                                AccompanyFragmentHeartbeatMatchBinding accompanyFragmentHeartbeatMatchBinding = new AccompanyFragmentHeartbeatMatchBinding((ConstraintLayout) view, accompanyHeartbeatMatchMainGenderSwitchView, hYEffectView, iconFontTextView, findChildViewById, imageView, imageView2, imageView3, cardRecyclerView, textView, findChildViewById2);
                                                MethodTracer.o(35762);
                                                return accompanyFragmentHeartbeatMatchBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the ten lookups returned null; the failing id comes from i.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(35762);
        throw nullPointerException;
    }

    @NonNull
    public static AccompanyFragmentHeartbeatMatchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(35760);
        // Passing a null parent with no attach means the root gets no layout parameters from a
        // parent.
        AccompanyFragmentHeartbeatMatchBinding inflateAttach = inflateAttach(layoutInflater, null, false);
        MethodTracer.o(35760);
        return inflateAttach;
    }

    @NonNull
    public static AccompanyFragmentHeartbeatMatchBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(35761);
        // attachToRoot is false, so the parent only supplies layout parameters and adding is done
        // below.
        View inflate = layoutInflater.inflate(R.layout.accompany_fragment_heartbeat_match, viewGroup, false);
        // When z is true viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        AccompanyFragmentHeartbeatMatchBinding bind = bind(inflate);
        MethodTracer.o(35761);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(35763);
        // getRoot returns the same object as getRootLayout, widened to View.
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35763);
        return rootLayout;
    }
}
