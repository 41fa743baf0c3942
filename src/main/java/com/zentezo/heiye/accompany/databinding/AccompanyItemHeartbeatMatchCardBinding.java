/*
 * Maps the views of layout accompany_item_heartbeat_match_card to final typed fields: the
 * ConstraintLayout root plus twelve children, among them a FlowLayout for labels, like and unlike
 * images, name and age texts, a RoundedImageView cover and an
 * AccompanyHeartbeatMatchMainVoiceView. inflate creates the layout and passes its top view to
 * bind. bind resolves every child by id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException for the first id missing. Unlike some sibling bindings,
 * there is no single-argument inflate, so callers always supply a parent and the attach flag.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainVoiceView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one card's views; all fields are final and set once in the constructor, so one binding
 * always refers to the same inflated tree.
 */
public final class AccompanyItemHeartbeatMatchCardBinding implements ViewBinding {
    /**
     * Top view of the card; bind casts the view it receives to ConstraintLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Container for the card's label views, typed as the project's FlowLayout rather than a
     * framework layout.
     */
    @NonNull
    public final FlowLayout flowLayoutLabel;

    @NonNull
    public final IconFontTextView iftvGender;

    /**
     * Image view bound from id ivHeartMathcLike; the field name matches that id exactly, and the
     * unlike view follows the same spelling.
     */
    @NonNull
    public final ImageView ivHeartMathcLike;

    @NonNull
    public final ImageView ivHeartMathcUnLike;

    @NonNull
    public final ImageView ivMaskBg;

    @NonNull
    public final LinearLayout llLikePanel;

    @NonNull
    public final LinearLayout llUserAgeLayout;

    /**
     * Cover image typed as the RoundedImageView library widget, so the layout must declare that
     * exact class for the cast in bind to hold.
     */
    @NonNull
    public final RoundedImageView rivHeartMatchCover;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvUserName;

    /**
     * Custom voice view from the heartbeatMatch main widget package; its behaviour lives in that
     * class, and this binding only holds the reference.
     */
    @NonNull
    public final AccompanyHeartbeatMatchMainVoiceView voiceView;

    /**
     * Takes the root and every child already resolved; bind is the path that guarantees none of
     * them is null before this runs.
     */
    public AccompanyItemHeartbeatMatchCardBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull FlowLayout flowLayoutLabel,
                                                  @NonNull IconFontTextView iftvGender,
                                                  @NonNull ImageView ivHeartMathcLike,
                                                  @NonNull ImageView ivHeartMathcUnLike,
                                                  @NonNull ImageView ivMaskBg,
                                                  @NonNull LinearLayout llLikePanel,
                                                  @NonNull LinearLayout llUserAgeLayout,
                                                  @NonNull RoundedImageView rivHeartMatchCover,
                                                  @NonNull TextView tvAge,
                                                  @NonNull TextView tvLike,
                                                  @NonNull TextView tvUserName,
                                                  @NonNull AccompanyHeartbeatMatchMainVoiceView voiceView) {
        this.rootView = rootView;
        this.flowLayoutLabel = flowLayoutLabel;
        this.iftvGender = iftvGender;
        this.ivHeartMathcLike = ivHeartMathcLike;
        this.ivHeartMathcUnLike = ivHeartMathcUnLike;
        this.ivMaskBg = ivMaskBg;
        this.llLikePanel = llLikePanel;
        this.llUserAgeLayout = llUserAgeLayout;
        this.rivHeartMatchCover = rivHeartMatchCover;
        this.tvAge = tvAge;
        this.tvLike = tvLike;
        this.tvUserName = tvUserName;
        this.voiceView = voiceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same rootView field, with the tracer call pair wrapped around the read.
        MethodTracer.i(35773);
        ConstraintLayout rootView = this.rootView;
        MethodTracer.o(35773);
        return rootView;
    }

    @NonNull
    public static AccompanyItemHeartbeatMatchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35771);
        // Inflates without attaching so that root is the card's own top view; attaching to parent,
        // if asked, is done by hand below.
        View root = inflater.inflate(R.layout.accompany_item_heartbeat_match_card, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyItemHeartbeatMatchCardBinding bind = bind(root);
        MethodTracer.o(35771);
        return bind;
    }

    @NonNull
    public static AccompanyItemHeartbeatMatchCardBinding bind(@NonNull View rootView) {
        MethodTracer.i(35772);
        // Lookups run in a fixed order, id is reassigned before each one, and the nesting means a
        // single null skips all later lookups and goes straight to the throw.
        int id = R.id.flowLayoutLabel;
        FlowLayout flowLayoutLabel = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
        if (flowLayoutLabel != null) {
            id = R.id.iftvGender;
            IconFontTextView iftvGender = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (iftvGender != null) {
                id = R.id.ivHeartMathcLike;
                ImageView ivHeartMathcLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivHeartMathcLike != null) {
                    id = R.id.ivHeartMathcUnLike;
                    ImageView ivHeartMathcUnLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivHeartMathcUnLike != null) {
                        id = R.id.ivMaskBg;
                        ImageView ivMaskBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivMaskBg != null) {
                            id = R.id.llLikePanel;
                            LinearLayout llLikePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llLikePanel != null) {
                                id = R.id.llUserAgeLayout;
                                LinearLayout llUserAgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llUserAgeLayout != null) {
                                    id = R.id.rivHeartMatchCover;
                                    RoundedImageView rivHeartMatchCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (rivHeartMatchCover != null) {
                                        id = R.id.tvAge;
                                        TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvAge != null) {
                                            id = R.id.tvLike;
                                            TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvLike != null) {
                                                id = R.id.tvUserName;
                                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvUserName != null) {
                                                    id = R.id.voiceView;
                                                    // Last of the twelve lookups; only when it too is
                                                    // non-null is the binding built.
                                                    AccompanyHeartbeatMatchMainVoiceView voiceView = (AccompanyHeartbeatMatchMainVoiceView) ViewBindings.findChildViewById(rootView, id);
                                                    if (voiceView != null) {
                                                        // The cast of rootView to ConstraintLayout happens
                                                        // only here, after all children were found, so a
                                                        // wrong root type fails after the lookups and not
                                                        // before.
                                                        AccompanyItemHeartbeatMatchCardBinding accompanyItemHeartbeatMatchCardBinding = new AccompanyItemHeartbeatMatchCardBinding((ConstraintLayout) rootView, flowLayoutLabel, iftvGender, ivHeartMathcLike, ivHeartMathcUnLike, ivMaskBg, llLikePanel, llUserAgeLayout, rivHeartMatchCover, tvAge, tvLike, tvUserName, voiceView);
                                                        MethodTracer.o(35772);
                                                        return accompanyItemHeartbeatMatchCardBinding;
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
            }
        }
        // Example: if the first four views are found but ivMaskBg is missing, id is R.id.ivMaskBg
        // and the message names that resource; views after it were never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Closes the tracer pair before throwing, matching the call on the success path.
        MethodTracer.o(35772);
        throw nullPointerException;
    }
}
