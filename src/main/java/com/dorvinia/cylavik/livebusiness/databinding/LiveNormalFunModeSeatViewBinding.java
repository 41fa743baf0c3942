/*
 * Holds the views of one seat in the fun-mode seat layout. inflateAndAttach inflates that layout,
 * optionally adds it to a parent, and passes the inflated root to bind. bind looks up 32 child
 * views by id one after another and hands them, together with the root, to the constructor. The
 * root must be a ConstraintLayout and fills both rootLayout and seatLayout, so two fields point at
 * the same view. Binding succeeds only if every lookup finds its view; the first absent id ends
 * the walk with a NullPointerException naming that id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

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
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineSeatView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveNormalFunModeSeatViewBinding implements ViewBinding {

    /**
     * Looked up under R.id.charmViewEffect rather than an id matching the field name, so search
     * the layout for that id when changing this view.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmView;

    /**
     * One of four HYEffectView fields. They share a type and differ only by the id each is found
     * under and by their position in the constructor.
     */
    @NonNull
    public final HYEffectView effectViewLandMineStatus;

    /**
     * Found under R.id.hyEffectViewPat.
     */
    @NonNull
    public final HYEffectView patEffectView;

    /**
     * The same object as seatLayout: bind casts the root view for both, and getRoot returns this
     * one.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.hyEffectViewSeatEffect.
     */
    @NonNull
    public final HYEffectView seatEffectView;

    /**
     * One of ten fields typed as plain ImageView; this one is found under R.id.ivSeatMvp.
     */
    @NonNull
    public final ImageView seatMvpIcon;

    @NonNull
    public final ImageView seatMyLikeIcon;

    /**
     * Found under R.id.liveIvSeatAvatar, the seventh id in bind's walk.
     */
    @NonNull
    public final ImageView seatAvatar;

    /**
     * Found under R.id.liveIvSeatCrownAvatarWidget.
     */
    @NonNull
    public final ImageView seatCrownIcon;

    @NonNull
    public final ImageView seatEntMainSofaIcon;

    @NonNull
    public final ImageView seatHostIcon;

    @NonNull
    public final ImageView seatJockeyIcon;

    @NonNull
    public final ImageView seatLikeIcon;

    /**
     * Found under R.id.liveLlSeatLike; it is one of two LinearLayout fields, the other being
     * seatNicknameLayout under R.id.liveLlSeatNickname.
     */
    @NonNull
    public final LinearLayout seatLikeLayout;

    @NonNull
    public final LinearLayout seatNicknameLayout;

    /**
     * Found under R.id.liveLvSeatMicDisabled.
     */
    @NonNull
    public final ImageView seatMicDisabledIcon;

    /**
     * Found under R.id.liveSeatAnimSvgaView; bind only looks it up and does not start or configure
     * any animation.
     */
    @NonNull
    public final ManualLifecycleSvgaImageView seatAnimSvgaView;

    /**
     * Found under R.id.liveSeatAnimView, next in the walk after the SVGA view.
     */
    @NonNull
    public final WalrusAnimView seatAnimView;

    @NonNull
    public final GradientBorderLayout seatAvatarBorder;

    /**
     * Found under R.id.liveSeatAvatarWidget.
     */
    @NonNull
    public final LiveAvatarWidgetView seatAvatarWidget;

    /**
     * Found under R.id.liveSeatCenterticationHost. The id is spelled differently from the field,
     * and a layout edit must keep that exact id.
     */
    @NonNull
    public final ShapeTvTextView seatCertificationHost;

    /**
     * Found under R.id.liveSeatDynamicEmojiView.
     */
    @NonNull
    public final SpiderDynamicEmojiView seatDynamicEmojiView;

    @NonNull
    public final TextView seatGameDesc;

    /**
     * Not a child lookup: bind fills it with the root view cast to ConstraintLayout, the same
     * object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout seatLayout;

    @NonNull
    public final TextView seatLeavingDesc;

    @NonNull
    public final ImageView seatLeavingMask;

    /**
     * Found under R.id.liveSeatMiniGameCountDownView.
     */
    @NonNull
    public final LiveRoomOperationLandMineSeatView seatMiniGameCountDownView;

    /**
     * Found under R.id.liveSeatReceiveGiftLayout.
     */
    @NonNull
    public final LiveFunModeReceiveGiftLayout seatReceiveGiftLayout;

    /**
     * Found under R.id.liveSeatSoundWave; it is the fourth HYEffectView field.
     */
    @NonNull
    public final HYEffectView seatSoundWaveView;

    /**
     * Found under R.id.liveTvSeatIconStatus.
     */
    @NonNull
    public final LiveFunSeatStatusView seatStatusView;

    @NonNull
    public final TextView seatLikeCount;

    /**
     * An EmojiTextView rather than a plain TextView, found under R.id.liveTvSeatNickname.
     */
    @NonNull
    public final EmojiTextView seatNickname;

    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

    /**
     * Found under R.id.tvSeatLikeStatus, the last id bind checks.
     */
    @NonNull
    public final TextView seatLikeStatus;

    /**
     * Stores each view as given, with no checks. Parameter position is the only thing tying a view
     * to its field: there are four HYEffectView, ten ImageView, four TextView and two
     * ConstraintLayout parameters, and swapping two of the same type still compiles. bind's
     * argument list must therefore follow this order exactly.
     */
    public LiveNormalFunModeSeatViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull LiveLanmeBexCharmView charmView,
            @NonNull HYEffectView effectViewLandMineStatus, @NonNull HYEffectView patEffectView,
            @NonNull HYEffectView seatEffectView, @NonNull ImageView seatMvpIcon, @NonNull ImageView seatMyLikeIcon,
            @NonNull ImageView seatAvatar, @NonNull ImageView seatCrownIcon, @NonNull ImageView seatEntMainSofaIcon,
            @NonNull ImageView seatHostIcon, @NonNull ImageView seatJockeyIcon, @NonNull ImageView seatLikeIcon,
            @NonNull LinearLayout seatLikeLayout, @NonNull LinearLayout seatNicknameLayout,
            @NonNull ImageView seatMicDisabledIcon, @NonNull ManualLifecycleSvgaImageView seatAnimSvgaView,
            @NonNull WalrusAnimView seatAnimView, @NonNull GradientBorderLayout seatAvatarBorder,
            @NonNull LiveAvatarWidgetView seatAvatarWidget, @NonNull ShapeTvTextView seatCertificationHost,
            @NonNull SpiderDynamicEmojiView seatDynamicEmojiView, @NonNull TextView seatGameDesc,
            @NonNull ConstraintLayout seatLayout, @NonNull TextView seatLeavingDesc, @NonNull ImageView seatLeavingMask,
            @NonNull LiveRoomOperationLandMineSeatView seatMiniGameCountDownView,
            @NonNull LiveFunModeReceiveGiftLayout seatReceiveGiftLayout, @NonNull HYEffectView seatSoundWaveView,
            @NonNull LiveFunSeatStatusView seatStatusView, @NonNull TextView seatLikeCount,
            @NonNull EmojiTextView seatNickname, @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
            @NonNull TextView seatLikeStatus) {
        // Assignments follow the parameter list. Every field is final and set only here, so a
        // binding never changes which views it points to.
        this.rootLayout = rootLayout;
        this.charmView = charmView;
        this.effectViewLandMineStatus = effectViewLandMineStatus;
        this.patEffectView = patEffectView;
        this.seatEffectView = seatEffectView;
        this.seatMvpIcon = seatMvpIcon;
        this.seatMyLikeIcon = seatMyLikeIcon;
        this.seatAvatar = seatAvatar;
        this.seatCrownIcon = seatCrownIcon;
        this.seatEntMainSofaIcon = seatEntMainSofaIcon;
        this.seatHostIcon = seatHostIcon;
        this.seatJockeyIcon = seatJockeyIcon;
        this.seatLikeIcon = seatLikeIcon;
        this.seatLikeLayout = seatLikeLayout;
        this.seatNicknameLayout = seatNicknameLayout;
        this.seatMicDisabledIcon = seatMicDisabledIcon;
        this.seatAnimSvgaView = seatAnimSvgaView;
        this.seatAnimView = seatAnimView;
        this.seatAvatarBorder = seatAvatarBorder;
        this.seatAvatarWidget = seatAvatarWidget;
        this.seatCertificationHost = seatCertificationHost;
        this.seatDynamicEmojiView = seatDynamicEmojiView;
        this.seatGameDesc = seatGameDesc;
        // Receives the same root view that rootLayout received above.
        this.seatLayout = seatLayout;
        this.seatLeavingDesc = seatLeavingDesc;
        this.seatLeavingMask = seatLeavingMask;
        this.seatMiniGameCountDownView = seatMiniGameCountDownView;
        this.seatReceiveGiftLayout = seatReceiveGiftLayout;
        this.seatSoundWaveView = seatSoundWaveView;
        this.seatStatusView = seatStatusView;
        this.seatLikeCount = seatLikeCount;
        this.seatNickname = seatNickname;
        this.playMethodEmotionView = playMethodEmotionView;
        this.seatLikeStatus = seatLikeStatus;
    }

    /**
     * Checks the ids in a fixed order, with each lookup nested inside the previous success, so the
     * first missing view decides the error and later ids are never checked. For example, if
     * liveIvSeatAvatar is absent, the six lookups before it succeed and id is left as
     * R.id.liveIvSeatAvatar. Control then drops out of every nested if, and the thrown message
     * carries that id's resource name.
     */
    @NonNull
    public static LiveNormalFunModeSeatViewBinding bind(@NonNull View view) {
        // The entry tracer call; its matching exit call, with the same number, runs before the
        // return and before the throw.
        MethodTracer.i(18054);
        // id is reassigned before every lookup and read only after the nest falls through, which
        // is how the error message knows which view was missing.
        int id = R.id.charmViewEffect;
        // findChildViewById searches below view, so a null result means no child carries the id. A
        // child that has the id but an incompatible class fails at this cast with
        // ClassCastException instead of the NullPointerException below.
        LiveLanmeBexCharmView charmView = (LiveLanmeBexCharmView) ViewBindings.findChildViewById(view, id);
        if (charmView != null) {
            id = R.id.effectViewLandMineStatus;
            // Of the four HYEffectView lookups, this one is the first.
            HYEffectView effectViewLandMineStatus = (HYEffectView) ViewBindings.findChildViewById(view, id);
            if (effectViewLandMineStatus != null) {
                id = R.id.hyEffectViewPat;
                HYEffectView patEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                if (patEffectView != null) {
                    id = R.id.hyEffectViewSeatEffect;
                    HYEffectView seatEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                    if (seatEffectView != null) {
                        id = R.id.ivSeatMvp;
                        ImageView seatMvpIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (seatMvpIcon != null) {
                            id = R.id.ivSeatMyLike;
                            ImageView seatMyLikeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (seatMyLikeIcon != null) {
                                id = R.id.liveIvSeatAvatar;
                                ImageView seatAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (seatAvatar != null) {
                                    id = R.id.liveIvSeatCrownAvatarWidget;
                                    ImageView seatCrownIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (seatCrownIcon != null) {
                                        id = R.id.liveIvSeatEntMainSofa;
                                        ImageView seatEntMainSofaIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (seatEntMainSofaIcon != null) {
                                            id = R.id.liveIvSeatHostIcon;
                                            ImageView seatHostIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (seatHostIcon != null) {
                                                // The jockey icon follows the host icon; removing
                                                // either id from the layout stops binding at that
                                                // point.
                                                id = R.id.liveIvSeatJockeyIcon;
                                                ImageView seatJockeyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (seatJockeyIcon != null) {
                                                    id = R.id.liveIvSeatLikeIcon;
                                                    ImageView seatLikeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (seatLikeIcon != null) {
                                                        id = R.id.liveLlSeatLike;
                                                        LinearLayout seatLikeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (seatLikeLayout != null) {
                                                            id = R.id.liveLlSeatNickname;
                                                            LinearLayout seatNicknameLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (seatNicknameLayout != null) {
                                                                id = R.id.liveLvSeatMicDisabled;
                                                                ImageView seatMicDisabledIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (seatMicDisabledIcon != null) {
                                                                    id = R.id.liveSeatAnimSvgaView;
                                                                    ManualLifecycleSvgaImageView seatAnimSvgaView = (ManualLifecycleSvgaImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (seatAnimSvgaView != null) {
                                                                        id = R.id.liveSeatAnimView;
                                                                        // The animation views are looked up like any other
                                                                        // child, and their order here is only the order in
                                                                        // which they are checked.
                                                                        WalrusAnimView seatAnimView = (WalrusAnimView) ViewBindings.findChildViewById(view, id);
                                                                        if (seatAnimView != null) {
                                                                            id = R.id.liveSeatAvatarBorder;
                                                                            GradientBorderLayout seatAvatarBorder = (GradientBorderLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (seatAvatarBorder != null) {
                                                                                id = R.id.liveSeatAvatarWidget;
                                                                                LiveAvatarWidgetView seatAvatarWidget = (LiveAvatarWidgetView) ViewBindings.findChildViewById(view, id);
                                                                                if (seatAvatarWidget != null) {
                                                                                    id = R.id.liveSeatCenterticationHost;
                                                                                    ShapeTvTextView seatCertificationHost = (ShapeTvTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (seatCertificationHost != null) {
                                                                                        id = R.id.liveSeatDynamicEmojiView;
                                                                                        SpiderDynamicEmojiView seatDynamicEmojiView = (SpiderDynamicEmojiView) ViewBindings.findChildViewById(view, id);
                                                                                        if (seatDynamicEmojiView != null) {
                                                                                            id = R.id.liveSeatGameDesc;
                                                                                            TextView seatGameDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (seatGameDesc != null) {
                                                                                                // The root is cast, not looked up, and this happens
                                                                                                // midway through the chain. A root that is not a
                                                                                                // ConstraintLayout throws ClassCastException here,
                                                                                                // after the first 22 lookups have succeeded and
                                                                                                // before the remaining ten are checked.
                                                                                                ConstraintLayout seatLayout = (ConstraintLayout) view;
                                                                                                id = R.id.liveSeatLeavingDesc;
                                                                                                TextView seatLeavingDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (seatLeavingDesc != null) {
                                                                                                    id = R.id.liveSeatLeavingMask;
                                                                                                    ImageView seatLeavingMask = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (seatLeavingMask != null) {
                                                                                                        id = R.id.liveSeatMiniGameCountDownView;
                                                                                                        // The root cast just above did not touch id, so a
                                                                                                        // failure from here on still reports the id being
                                                                                                        // looked up.
                                                                                                        LiveRoomOperationLandMineSeatView seatMiniGameCountDownView = (LiveRoomOperationLandMineSeatView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (seatMiniGameCountDownView != null) {
                                                                                                            id = R.id.liveSeatReceiveGiftLayout;
                                                                                                            LiveFunModeReceiveGiftLayout seatReceiveGiftLayout = (LiveFunModeReceiveGiftLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (seatReceiveGiftLayout != null) {
                                                                                                                id = R.id.liveSeatSoundWave;
                                                                                                                HYEffectView seatSoundWaveView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (seatSoundWaveView != null) {
                                                                                                                    id = R.id.liveTvSeatIconStatus;
                                                                                                                    LiveFunSeatStatusView seatStatusView = (LiveFunSeatStatusView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (seatStatusView != null) {
                                                                                                                        id = R.id.liveTvSeatLikeCount;
                                                                                                                        TextView seatLikeCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (seatLikeCount != null) {
                                                                                                                            id = R.id.liveTvSeatNickname;
                                                                                                                            // The nickname is cast to EmojiTextView, so a plain
                                                                                                                            // TextView under this id would fail the cast here.
                                                                                                                            EmojiTextView seatNickname = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (seatNickname != null) {
                                                                                                                                id = R.id.playMethodEmotionView;
                                                                                                                                LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = (LiveLanmeBexMainPlayMethodEmotionView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (playMethodEmotionView != null) {
                                                                                                                                    id = R.id.tvSeatLikeStatus;
                                                                                                                                    TextView seatLikeStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    // Reached only when all 32 lookups have returned
                                                                                                                                    // non-null.
                                                                                                                                    if (seatLikeStatus != null) {
                                                                                                                                        // view is passed twice, once cast as rootLayout and
                                                                                                                                        // again through seatLayout, so both fields hold the
                                                                                                                                        // root. The arguments must stay in constructor order
                                                                                                                                        // because many neighbours share a type.
                                                                                                                                        LiveNormalFunModeSeatViewBinding liveNormalFunModeSeatViewBinding = new LiveNormalFunModeSeatViewBinding((ConstraintLayout) view, charmView, effectViewLandMineStatus, patEffectView, seatEffectView, seatMvpIcon, seatMyLikeIcon, seatAvatar, seatCrownIcon, seatEntMainSofaIcon, seatHostIcon, seatJockeyIcon, seatLikeIcon, seatLikeLayout, seatNicknameLayout, seatMicDisabledIcon, seatAnimSvgaView, seatAnimView, seatAvatarBorder, seatAvatarWidget, seatCertificationHost, seatDynamicEmojiView, seatGameDesc, seatLayout, seatLeavingDesc, seatLeavingMask, seatMiniGameCountDownView, seatReceiveGiftLayout, seatSoundWaveView, seatStatusView, seatLikeCount, seatNickname, playMethodEmotionView, seatLikeStatus);
                                                                                                                                        MethodTracer.o(18054);
                                                                                                                                        return liveNormalFunModeSeatViewBinding;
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
        // Reached whenever any lookup returns null, with id holding that view's id;
        // getResourceName turns it into the resource name used in the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The exit tracer call runs before the throw, so the entry call at the top is matched on
        // the failure path too.
        MethodTracer.o(18054);
        throw nullPointerException;
    }

    /**
     * Inflates a fresh seat layout and binds it. Unlike a binding whose views are inflated
     * straight into a parent, this binding's root is the newly inflated view, not viewGroup.
     */
    @NonNull
    public static LiveNormalFunModeSeatViewBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(18053);
        // Passing viewGroup with attach set to false lets the inflater build layout params from
        // the parent while leaving attachment to the flag below.
        View inflate = layoutInflater.inflate(R.layout.live_normal_fun_mode_seat_view, viewGroup, false);
        // When attachToParent is false, the returned root stays detached and the caller must add
        // it. When it is true, the view is appended as the parent's last child.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root after any attach. The lookups stay inside that root, so
        // attaching first does not change which views are found.
        LiveNormalFunModeSeatViewBinding bind = bind(inflate);
        MethodTracer.o(18053);
        return bind;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot goes through getRootLayout between the tracer calls and returns the same
        // ConstraintLayout that seatLayout also holds.
        MethodTracer.i(18055);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18055);
        return rootLayout;
    }

    /**
     * A plain accessor used by getRoot, with no tracing of its own.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
