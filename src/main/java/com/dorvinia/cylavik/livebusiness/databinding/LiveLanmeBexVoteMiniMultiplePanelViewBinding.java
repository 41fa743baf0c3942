/*
 * Binds the views of the mini multiple-vote panel layout to typed fields. Callers can use inflate,
 * which adds the layout's views into a supplied parent and then binds against that parent. They
 * can also call bind directly on a view that already holds those views. bind looks up all sixteen
 * child ids and either returns a fully populated instance or throws, so a returned binding never
 * has an unset field. After construction the instance does not change, because every field is
 * final and is set once in the constructor.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * bind calls the public constructor once every lookup has succeeded, and inflate reaches it
 * through bind.
 */
public final class LiveLanmeBexVoteMiniMultiplePanelViewBinding implements ViewBinding {
    /**
     * This is the container the ids were searched under, not one of the looked-up children. When
     * the binding is built through inflate, it is the parent ViewGroup passed in, so getRoot hands
     * back the caller's own container.
     */
    @NonNull
    public final View rootView;
    /**
     * The views come in parallel first, second and third sets: frame, rank image, supporter
     * portrait and score text. Changing the number of slots therefore means editing the fields,
     * the constructor parameters and the bind chain together.
     */
    @NonNull
    public final FrameLayout flFirstPlayer;
    @NonNull
    public final FrameLayout flSecondPlayer;
    @NonNull
    public final FrameLayout flThirdPlayer;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivFirstRank;
    @NonNull
    public final ImageView ivMiniIcon;
    @NonNull
    public final ImageView ivMiniVs;
    @NonNull
    public final ImageView ivSecondRank;
    @NonNull
    public final ImageView ivThirdRank;
    @NonNull
    public final CircleImageView rivFirstSupporterPortrait;
    @NonNull
    public final CircleImageView rivSecondSupporterPortrait;
    @NonNull
    public final CircleImageView rivThirdSupporterPortrait;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final FontTextView tvFirstScore;
    @NonNull
    public final FontTextView tvSecondScore;
    @NonNull
    public final FontTextView tvThirdScore;

    /**
     * Stores each argument unchanged. The parameter order must match the argument order used in
     * bind, because several neighbours share a type (three FrameLayouts, several ImageViews) and a
     * swap would still compile.
     */
    public LiveLanmeBexVoteMiniMultiplePanelViewBinding(@NonNull View rootView, @NonNull FrameLayout flFirstPlayer, @NonNull FrameLayout flSecondPlayer, @NonNull FrameLayout flThirdPlayer, @NonNull ImageView ivBackground, @NonNull ImageView ivFirstRank, @NonNull ImageView ivMiniIcon, @NonNull ImageView ivMiniVs, @NonNull ImageView ivSecondRank, @NonNull ImageView ivThirdRank, @NonNull CircleImageView rivFirstSupporterPortrait, @NonNull CircleImageView rivSecondSupporterPortrait, @NonNull CircleImageView rivThirdSupporterPortrait, @NonNull TextView tvCountdown, @NonNull FontTextView tvFirstScore, @NonNull FontTextView tvSecondScore, @NonNull FontTextView tvThirdScore) {
        this.rootView = rootView;
        this.flFirstPlayer = flFirstPlayer;
        this.flSecondPlayer = flSecondPlayer;
        this.flThirdPlayer = flThirdPlayer;
        this.ivBackground = ivBackground;
        this.ivFirstRank = ivFirstRank;
        this.ivMiniIcon = ivMiniIcon;
        this.ivMiniVs = ivMiniVs;
        this.ivSecondRank = ivSecondRank;
        this.ivThirdRank = ivThirdRank;
        this.rivFirstSupporterPortrait = rivFirstSupporterPortrait;
        this.rivSecondSupporterPortrait = rivSecondSupporterPortrait;
        this.rivThirdSupporterPortrait = rivThirdSupporterPortrait;
        this.tvCountdown = tvCountdown;
        this.tvFirstScore = tvFirstScore;
        this.tvSecondScore = tvSecondScore;
        this.tvThirdScore = tvThirdScore;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Resolves each required id beneath rootView with ViewBindings.findChildViewById, which
     * searches the descendants but not rootView itself, and casts each result to the field's type.
     * The lookups nest in a fixed order, and the binding is built and returned only when the
     * innermost one succeeds. Any null drops out through the closing braces to the throw at the
     * end. A view that has the right id but a different class fails at the cast with a
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static LiveLanmeBexVoteMiniMultiplePanelViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being attempted, so that after a null result it still names
        // the missing view when control reaches the throw.
        int id;
        // The return and the throw both pair this call with MethodTracer.o using the same number,
        // and on the throw path o runs before the exception is thrown.
        MethodTracer.i(18987);
        id = R.id.flFirstPlayer;
        FrameLayout flFirstPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flFirstPlayer != null) {
            id = R.id.flSecondPlayer;
            FrameLayout flSecondPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSecondPlayer != null) {
                id = R.id.flThirdPlayer;
                FrameLayout flThirdPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flThirdPlayer != null) {
                    id = R.id.ivBackground;
                    ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivBackground != null) {
                        id = R.id.ivFirstRank;
                        ImageView ivFirstRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivFirstRank != null) {
                            id = R.id.ivMiniIcon;
                            ImageView ivMiniIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivMiniIcon != null) {
                                id = R.id.ivMiniVs;
                                ImageView ivMiniVs = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivMiniVs != null) {
                                    id = R.id.ivSecondRank;
                                    ImageView ivSecondRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivSecondRank != null) {
                                        id = R.id.ivThirdRank;
                                        ImageView ivThirdRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivThirdRank != null) {
                                            id = R.id.rivFirstSupporterPortrait;
                                            CircleImageView rivFirstSupporterPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (rivFirstSupporterPortrait != null) {
                                                id = R.id.rivSecondSupporterPortrait;
                                                CircleImageView rivSecondSupporterPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (rivSecondSupporterPortrait != null) {
                                                    id = R.id.rivThirdSupporterPortrait;
                                                    CircleImageView rivThirdSupporterPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rivThirdSupporterPortrait != null) {
                                                        id = R.id.tvCountdown;
                                                        TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCountdown != null) {
                                                            id = R.id.tvFirstScore;
                                                            FontTextView tvFirstScore = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFirstScore != null) {
                                                                id = R.id.tvSecondScore;
                                                                FontTextView tvSecondScore = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSecondScore != null) {
                                                                    id = R.id.tvThirdScore;
                                                                    FontTextView tvThirdScore = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvThirdScore != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null views. The arguments follow the
                                                                        // constructor's parameter order exactly.
                                                                        LiveLanmeBexVoteMiniMultiplePanelViewBinding liveLanmeBexVoteMiniMultiplePanelViewBinding = new LiveLanmeBexVoteMiniMultiplePanelViewBinding(rootView, flFirstPlayer, flSecondPlayer, flThirdPlayer, ivBackground, ivFirstRank, ivMiniIcon, ivMiniVs, ivSecondRank, ivThirdRank, rivFirstSupporterPortrait, rivSecondSupporterPortrait, rivThirdSupporterPortrait, tvCountdown, tvFirstScore, tvSecondScore, tvThirdScore);
                                                                        MethodTracer.o(18987);
                                                                        return liveLanmeBexVoteMiniMultiplePanelViewBinding;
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
                    }
                }
            }
        }
        // Example: if flFirstPlayer and flSecondPlayer are found but flThirdPlayer is not, id
        // still holds R.id.flThirdPlayer. getResourceName turns it into the full
        // package:id/flThirdPlayer form, which is appended to the message. Only the first missing
        // id is reported, because the chain stops at the first null.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18987);
        throw nullPointerException;
    }

    /**
     * Inflates the panel layout straight into parent, since the two-argument inflate attaches to a
     * non-null root, and then binds against parent itself. The returned binding's root is
     * therefore the caller's container rather than a fresh view.
     */
    @NonNull
    public static LiveLanmeBexVoteMiniMultiplePanelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18986);
        // The @NonNull annotation is not enforced at run time. This explicit check turns a null
        // parent into a NullPointerException with the message "parent" before any inflation
        // happens.
        if (parent != null) {
            inflater.inflate(R.layout.live_room_seating_vote_mini_multiple_panel_view, parent);
            // bind searches all of parent's children, including any that were present before this
            // call, and takes the first view it finds for each id.
            LiveLanmeBexVoteMiniMultiplePanelViewBinding bind = bind(parent);
            MethodTracer.o(18986);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18986);
        throw nullPointerException;
    }
}
