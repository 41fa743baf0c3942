/*
 * Binds the host seat item layout, exposing fifteen child views, among them an avatar, a nickname
 * container and text, lyric and wave views, and a ConstraintLayout Barrier, next to the root view.
 * inflate adds the layout into a parent and binds that parent, so the parent itself becomes the
 * root. bind resolves the fifteen ids one by one in nested checks and builds the binding only when
 * every one is found. On the first miss it throws a NullPointerException carrying that id's
 * resource name. Both static methods bracket every exit with matching MethodTracer.i and
 * MethodTracer.o calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusLyricView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusWaveView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingChoiceSongButtonView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only final references, so after construction a binding always points at the same views;
 * refreshing the views requires calling bind again.
 */
public final class LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final LiveAvatarWidgetView avatarWidget;
    /**
     * A ConstraintLayout helper rather than a drawn view; it is still looked up like every other
     * child, so a layout without it makes bind throw.
     */
    @NonNull
    public final Barrier nicknameBarrier;
    @NonNull
    public final LiveLanmeBexSingChoiceSongButtonView choiceSongButton;
    @NonNull
    public final LiveLanmeBexChorusLyricView chorusLyric;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView singingText;
    @NonNull
    public final ImageView seatHostIcon;
    @NonNull
    public final ConstraintLayout nicknameContainer;
    @NonNull
    public final EmojiTextView nickname;
    @NonNull
    public final HYEffectView singWaveEffect;
    /**
     * line, mask and targetPosition are declared as plain View, so bind accepts any view class
     * under their ids and performs no cast for them.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View mask;
    @NonNull
    public final View targetPosition;
    @NonNull
    public final LiveLanmeBexChorusWaveView waveView;

    /**
     * Takes the root plus fifteen children, in the same order that bind looks them up; it stores
     * them unchecked, so callers outside bind are responsible for passing real views.
     */
    public LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding(@NonNull View rootView, @NonNull LiveAvatarWidgetView avatarWidget, @NonNull Barrier nicknameBarrier, @NonNull LiveLanmeBexSingChoiceSongButtonView choiceSongButton, @NonNull LiveLanmeBexChorusLyricView chorusLyric, @NonNull ConstraintLayout container, @NonNull CircleImageView avatar, @NonNull ImageView singingText, @NonNull ImageView seatHostIcon, @NonNull ConstraintLayout nicknameContainer, @NonNull EmojiTextView nickname, @NonNull HYEffectView singWaveEffect, @NonNull View line, @NonNull View mask, @NonNull View targetPosition, @NonNull LiveLanmeBexChorusWaveView waveView) {
        this.rootView = rootView;
        this.avatarWidget = avatarWidget;
        this.nicknameBarrier = nicknameBarrier;
        this.choiceSongButton = choiceSongButton;
        this.chorusLyric = chorusLyric;
        this.container = container;
        this.avatar = avatar;
        this.singingText = singingText;
        this.seatHostIcon = seatHostIcon;
        this.nicknameContainer = nicknameContainer;
        this.nickname = nickname;
        this.singWaveEffect = singWaveEffect;
        this.line = line;
        this.mask = mask;
        this.targetPosition = targetPosition;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18906);
        // A null parent yields a NullPointerException with the message "parent" after the tracer
        // exit call, so the enter and exit calls stay paired on this path.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(18906);
            throw exception;
        } else {
            // The two-argument inflate attaches the layout's views to parent and returns parent,
            // which is why bind is called on parent rather than on the return value.
            inflater.inflate(R.layout.live_room_seating_sing_horizontal_fun_seat_host_item_view, parent);
            LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding binding =  bind(parent);
            MethodTracer.o(18906);
            return binding;
        }
    }

    @NonNull
    public static LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18907);
        // Lookups go from awvFrameView through waveView in a fixed order, each nested under the
        // previous success; ViewBindings.findChildViewById searches the root's descendants, and
        // each cast assumes the declared class, so a wrong class raises ClassCastException rather
        // than the missing-view error.
        int id = com.dorvinia.cylavik.livebusiness.R.id.awvFrameView;
        LiveAvatarWidgetView avatarWidget = (LiveAvatarWidgetView)ViewBindings.findChildViewById(rootView, id);
        if (avatarWidget != null) {
            id = com.dorvinia.cylavik.livebusiness.R.id.barrierNickname;
            Barrier nicknameBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
            if (nicknameBarrier != null) {
                id = com.dorvinia.cylavik.livebusiness.R.id.choiceSongButtonView;
                LiveLanmeBexSingChoiceSongButtonView choiceSongButton = (LiveLanmeBexSingChoiceSongButtonView)ViewBindings.findChildViewById(rootView, id);
                if (choiceSongButton != null) {
                    id = com.dorvinia.cylavik.livebusiness.R.id.chorusLyricView;
                    LiveLanmeBexChorusLyricView chorusLyric = (LiveLanmeBexChorusLyricView)ViewBindings.findChildViewById(rootView, id);
                    if (chorusLyric != null) {
                        id = com.dorvinia.cylavik.livebusiness.R.id.clContainer;
                        ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            id = com.dorvinia.cylavik.livebusiness.R.id.ivAvatar;
                            CircleImageView avatar = (CircleImageView)ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = com.dorvinia.cylavik.livebusiness.R.id.ivSingingText;
                                ImageView singingText = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (singingText != null) {
                                    id = com.dorvinia.cylavik.livebusiness.R.id.liveIvSeatHostIcon;
                                    ImageView seatHostIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (seatHostIcon != null) {
                                        id = com.dorvinia.cylavik.livebusiness.R.id.liveLlSeatNickname;
                                        ConstraintLayout nicknameContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (nicknameContainer != null) {
                                            id = com.dorvinia.cylavik.livebusiness.R.id.liveTvSeatNickname;
                                            EmojiTextView nickname = (EmojiTextView)ViewBindings.findChildViewById(rootView, id);
                                            if (nickname != null) {
                                                id = com.dorvinia.cylavik.livebusiness.R.id.singWaveEffect;
                                                HYEffectView singWaveEffect = (HYEffectView)ViewBindings.findChildViewById(rootView, id);
                                                if (singWaveEffect != null) {
                                                    id = com.dorvinia.cylavik.livebusiness.R.id.viewLine;
                                                    // No cast is needed here because the field type is
                                                    // View, so any view with this id is accepted.
                                                    View line = ViewBindings.findChildViewById(rootView, id);
                                                    if (line != null) {
                                                        id = com.dorvinia.cylavik.livebusiness.R.id.viewMask;
                                                        View mask = ViewBindings.findChildViewById(rootView, id);
                                                        if (mask != null) {
                                                            id = com.dorvinia.cylavik.livebusiness.R.id.viewTargetPosition;
                                                            View targetPosition = ViewBindings.findChildViewById(rootView, id);
                                                            if (targetPosition != null) {
                                                                id = com.dorvinia.cylavik.livebusiness.R.id.waveView;
                                                                LiveLanmeBexChorusWaveView waveView = (LiveLanmeBexChorusWaveView)ViewBindings.findChildViewById(rootView, id);
                                                                // This is the last of the fifteen checks; only when
                                                                // it passes are all references known to be non-null
                                                                // and the binding built.
                                                                if (waveView != null) {

                                                                    // The argument order must match the constructor's
                                                                    // parameter order exactly, because several
                                                                    // parameters share a type (three plain Views, two
                                                                    // ImageViews, two ConstraintLayouts) and a swap
                                                                    // would still compile.
                                                                    LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding binding = new LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding(rootView, avatarWidget, nicknameBarrier, choiceSongButton, chorusLyric, container, avatar, singingText, seatHostIcon, nicknameContainer, nickname, singWaveEffect, line, mask, targetPosition, waveView);
                                                                    MethodTracer.o(18907);
                                                                    return binding;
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

        // Reached from any failed check with id left at that lookup: for example, if everything up
        // to viewMask is found but viewTargetPosition is not, the message names
        // viewTargetPosition.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18907);
        throw exception;
    }
}
