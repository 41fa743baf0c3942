/*
 * Binds the seventeen child views of the full multiple-vote panel layout to final, typed fields.
 * These include a ConstraintLayout container, first, second and third portrait images with their
 * animation frames, a VS image and frame, a player view, countdown texts and several icons.
 * inflate adds the layout into a caller-supplied parent and binds against that parent. bind can
 * also be called on any view that already contains these ids. It either returns a binding with
 * every field set or throws a NullPointerException naming the first id it could not resolve.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteMultiplePlayerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteMultiplePanelViewBinding implements ViewBinding {
    /**
     * This is the view the ids were searched under; clRootContainer is a separate child found
     * inside it. When the binding is built through inflate, rootView is the caller's parent.
     */
    @NonNull
    public final View rootView;
    /**
     * Looked up as a descendant of rootView like every other field, so the layout's
     * ConstraintLayout must carry this id. Because findChildViewById skips rootView itself, this
     * can never be the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clRootContainer;
    /**
     * The portrait views come in matched first, second and third sets, each an animation
     * FrameLayout plus a RoundedImageView. Adding or removing a slot therefore touches the fields,
     * the constructor and the bind chain together.
     */
    @NonNull
    public final FrameLayout flFirstPortraitAnimView;
    @NonNull
    public final FrameLayout flSecondPortraitAnimView;
    @NonNull
    public final FrameLayout flThirdPortraitAnimView;
    @NonNull
    public final FrameLayout flVsAnimView;
    @NonNull
    public final HYEffectView hevCallEntranceView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivMiniIcon;
    @NonNull
    public final ImageView ivRule;
    /**
     * Named with the iv prefix yet declared, and cast in bind, as a TextView, so the layout
     * element with this id must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView ivVoteNotice;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final LiveLanmeBexVoteMultiplePlayerView mpvPlayerView;
    @NonNull
    public final RoundedImageView rivFirstPlayerPortrait;
    @NonNull
    public final RoundedImageView rivSecondPlayerPortrait;
    @NonNull
    public final RoundedImageView rivThirdPlayerPortrait;
    @NonNull
    public final TextView tvCountdown;
    /**
     * A second TextView kept apart from tvCountdown. Both are required, and bind looks this one up
     * last.
     */
    @NonNull
    public final TextView tvCountdownAnimView;

    /**
     * Assigns each argument unchanged. Several neighbours share a type (four FrameLayouts, three
     * RoundedImageViews, two TextViews at the end), so a swapped argument in bind would still
     * compile. Keep the order of parameters and arguments in step.
     */
    public LiveLanmeBexVoteMultiplePanelViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clRootContainer, @NonNull FrameLayout flFirstPortraitAnimView, @NonNull FrameLayout flSecondPortraitAnimView, @NonNull FrameLayout flThirdPortraitAnimView, @NonNull FrameLayout flVsAnimView, @NonNull HYEffectView hevCallEntranceView, @NonNull ImageView ivBackground, @NonNull ImageView ivMiniIcon, @NonNull ImageView ivRule, @NonNull TextView ivVoteNotice, @NonNull ImageView ivVs, @NonNull LiveLanmeBexVoteMultiplePlayerView mpvPlayerView, @NonNull RoundedImageView rivFirstPlayerPortrait, @NonNull RoundedImageView rivSecondPlayerPortrait, @NonNull RoundedImageView rivThirdPlayerPortrait, @NonNull TextView tvCountdown, @NonNull TextView tvCountdownAnimView) {
        this.rootView = rootView;
        this.clRootContainer = clRootContainer;
        this.flFirstPortraitAnimView = flFirstPortraitAnimView;
        this.flSecondPortraitAnimView = flSecondPortraitAnimView;
        this.flThirdPortraitAnimView = flThirdPortraitAnimView;
        this.flVsAnimView = flVsAnimView;
        this.hevCallEntranceView = hevCallEntranceView;
        this.ivBackground = ivBackground;
        this.ivMiniIcon = ivMiniIcon;
        this.ivRule = ivRule;
        this.ivVoteNotice = ivVoteNotice;
        this.ivVs = ivVs;
        this.mpvPlayerView = mpvPlayerView;
        this.rivFirstPlayerPortrait = rivFirstPlayerPortrait;
        this.rivSecondPlayerPortrait = rivSecondPlayerPortrait;
        this.rivThirdPlayerPortrait = rivThirdPlayerPortrait;
        this.tvCountdown = tvCountdown;
        this.tvCountdownAnimView = tvCountdownAnimView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Walks seventeen nested lookups in field order, from clRootContainer down to
     * tvCountdownAnimView. Each goes through ViewBindings.findChildViewById, which skips rootView
     * itself and searches its descendants. Each result is cast to the declared field type, so a
     * view with the right id but the wrong class raises a ClassCastException rather than the
     * missing-view error. The binding is built only in the innermost branch, and any null leaves
     * every enclosing if and reaches the throw.
     */
    @NonNull
    public static LiveLanmeBexVoteMultiplePanelViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so that when a lookup fails it still names that view for the
        // error message.
        int id;
        // Both exits call MethodTracer.o with this same number. The throw path does so after the
        // exception is built and before it is thrown.
        MethodTracer.i(19003);
        id = R.id.clRootContainer;
        ConstraintLayout clRootContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clRootContainer != null) {
            id = R.id.flFirstPortraitAnimView;
            FrameLayout flFirstPortraitAnimView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFirstPortraitAnimView != null) {
                id = R.id.flSecondPortraitAnimView;
                FrameLayout flSecondPortraitAnimView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flSecondPortraitAnimView != null) {
                    id = R.id.flThirdPortraitAnimView;
                    FrameLayout flThirdPortraitAnimView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flThirdPortraitAnimView != null) {
                        id = R.id.flVsAnimView;
                        FrameLayout flVsAnimView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (flVsAnimView != null) {
                            id = R.id.hevCallEntranceView;
                            HYEffectView hevCallEntranceView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                            if (hevCallEntranceView != null) {
                                id = R.id.ivBackground;
                                ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivBackground != null) {
                                    id = R.id.ivMiniIcon;
                                    ImageView ivMiniIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivMiniIcon != null) {
                                        id = R.id.ivRule;
                                        ImageView ivRule = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivRule != null) {
                                            id = R.id.ivVoteNotice;
                                            TextView ivVoteNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivVoteNotice != null) {
                                                id = R.id.ivVs;
                                                ImageView ivVs = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivVs != null) {
                                                    id = R.id.mpvPlayerView;
                                                    LiveLanmeBexVoteMultiplePlayerView mpvPlayerView = (LiveLanmeBexVoteMultiplePlayerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (mpvPlayerView != null) {
                                                        id = R.id.rivFirstPlayerPortrait;
                                                        RoundedImageView rivFirstPlayerPortrait = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (rivFirstPlayerPortrait != null) {
                                                            id = R.id.rivSecondPlayerPortrait;
                                                            RoundedImageView rivSecondPlayerPortrait = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (rivSecondPlayerPortrait != null) {
                                                                id = R.id.rivThirdPlayerPortrait;
                                                                RoundedImageView rivThirdPlayerPortrait = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rivThirdPlayerPortrait != null) {
                                                                    id = R.id.tvCountdown;
                                                                    TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCountdown != null) {
                                                                        id = R.id.tvCountdownAnimView;
                                                                        TextView tvCountdownAnimView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvCountdownAnimView != null) {
                                                                            // All seventeen views resolved. The arguments are
                                                                            // passed in the constructor's parameter order.
                                                                            LiveLanmeBexVoteMultiplePanelViewBinding liveLanmeBexVoteMultiplePanelViewBinding = new LiveLanmeBexVoteMultiplePanelViewBinding(rootView, clRootContainer, flFirstPortraitAnimView, flSecondPortraitAnimView, flThirdPortraitAnimView, flVsAnimView, hevCallEntranceView, ivBackground, ivMiniIcon, ivRule, ivVoteNotice, ivVs, mpvPlayerView, rivFirstPlayerPortrait, rivSecondPlayerPortrait, rivThirdPlayerPortrait, tvCountdown, tvCountdownAnimView);
                                                                            MethodTracer.o(19003);
                                                                            return liveLanmeBexVoteMultiplePanelViewBinding;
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
        }
        // Example: if the first eleven lookups succeed and mpvPlayerView is missing, id holds
        // R.id.mpvPlayerView and the message reads the fixed prefix followed by the full
        // package:id/mpvPlayerView name. The portraits and countdowns after it are never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(19003);
        throw nullPointerException;
    }

    /**
     * Inflates the full panel layout with parent as the attach target, then binds against parent.
     * getRoot on the result therefore returns the caller's container, and the looked-up views sit
     * among its children.
     */
    @NonNull
    public static LiveLanmeBexVoteMultiplePanelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(19002);
        // @NonNull is only an annotation, so a null parent is caught here and reported as a
        // NullPointerException with the message "parent" before inflation.
        if (parent != null) {
            inflater.inflate(R.layout.live_room_seating_vote_multiple_panel_view, parent);
            // bind searches every child of parent, including any added before this call, and takes
            // the first view found for each id.
            LiveLanmeBexVoteMultiplePanelViewBinding bind = bind(parent);
            MethodTracer.o(19002);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(19002);
        throw nullPointerException;
    }
}
