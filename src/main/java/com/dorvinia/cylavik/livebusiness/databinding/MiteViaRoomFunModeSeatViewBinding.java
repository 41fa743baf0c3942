/*
 * Binds the seat layout live_dating_room_fun_mode_seat_view, whose root is a ConstraintLayout, to
 * thirty-four final view fields in addition to rootView. inflate creates the view tree and passes
 * its root to bind; bind can also be called on a root that was inflated elsewhere. bind looks up
 * thirty-three required children in a fixed order and returns a binding only when all of them are
 * present; otherwise it throws, naming the first absent id. The root is stored twice, as rootView
 * and as liveSeatLayout, so both fields and getRoot reach the same object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * The fields are public and final, so a binding always refers to the views found when it was
 * built. If the view tree is rebuilt, a new binding has to be made from the new root.
 */
public final class MiteViaRoomFunModeSeatViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView charmViewEffect;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.effect.ui.widget.HYEffectView effectViewLandMineStatus;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.effect.ui.widget.HYEffectView effectViewSeatCap;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.effect.ui.widget.HYEffectView hyEffectViewPat;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.effect.ui.widget.HYEffectView hyEffectViewSeatEffect;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivHeartSelectedFrame;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivMvp;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveIvSeatAvatar;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveIvSeatCrownAvatarWidget;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveIvSeatHostIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveIvSeatJockeyIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveIvSeatLikeIcon;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout liveLlSeatLike;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout liveLlSeatNickname;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveLvSeatMicDisabled;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView liveSeatAnimSvgaView;

    @androidx.annotation.NonNull
    public final com.zentezo.walrus.widget.WalrusAnimView liveSeatAnimView;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.basic.ui.widget.GradientBorderLayout liveSeatAvatarBorder;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView liveSeatAvatarWidget;

    @androidx.annotation.NonNull
    public final com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView liveSeatDynamicEmojiView;

    @androidx.annotation.NonNull
    public final android.widget.TextView liveSeatGameDesc;

    /**
     * Not a child view: bind fills this field by casting the root. findChildViewById never returns
     * the root itself, so a lookup for the root would come back null.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveSeatLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView liveSeatLeavingDesc;

    @androidx.annotation.NonNull
    public final android.widget.ImageView liveSeatLeavingMask;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.effect.ui.widget.HYEffectView liveSeatSoundWave;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView liveTvSeatIconStatus;

    @androidx.annotation.NonNull
    public final android.widget.TextView liveTvSeatLikeCount;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView liveTvSeatNickname;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llBottomArea;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaSeatChoiceStatusView selectStatusView;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.basic.ui.widget.FontTextView tvSeatNumber;

    /**
     * Stores the views exactly as given, with no lookup or null check. The annotations say that
     * none may be null, and bind is the path in this class that makes sure of it before calling
     * here.
     */
    public MiteViaRoomFunModeSeatViewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView charmViewEffect,
            @androidx.annotation.NonNull com.zentezo.hy.effect.ui.widget.HYEffectView effectViewLandMineStatus,
            @androidx.annotation.NonNull com.zentezo.hy.effect.ui.widget.HYEffectView effectViewSeatCap,
            @androidx.annotation.NonNull com.zentezo.hy.effect.ui.widget.HYEffectView hyEffectViewPat,
            @androidx.annotation.NonNull com.zentezo.hy.effect.ui.widget.HYEffectView hyEffectViewSeatEffect,
            @androidx.annotation.NonNull android.widget.ImageView ivHeartSelectedFrame,
            @androidx.annotation.NonNull android.widget.ImageView ivMvp,
            @androidx.annotation.NonNull android.widget.ImageView liveIvSeatAvatar,
            @androidx.annotation.NonNull android.widget.ImageView liveIvSeatCrownAvatarWidget,
            @androidx.annotation.NonNull android.widget.ImageView liveIvSeatHostIcon,
            @androidx.annotation.NonNull android.widget.ImageView liveIvSeatJockeyIcon,
            @androidx.annotation.NonNull android.widget.ImageView liveIvSeatLikeIcon,
            @androidx.annotation.NonNull android.widget.LinearLayout liveLlSeatLike,
            @androidx.annotation.NonNull android.widget.LinearLayout liveLlSeatNickname,
            @androidx.annotation.NonNull android.widget.ImageView liveLvSeatMicDisabled,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView liveSeatAnimSvgaView,
            @androidx.annotation.NonNull com.zentezo.walrus.widget.WalrusAnimView liveSeatAnimView,
            @androidx.annotation.NonNull com.zentezo.hy.basic.ui.widget.GradientBorderLayout liveSeatAvatarBorder,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView liveSeatAvatarWidget,
            @androidx.annotation.NonNull com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView liveSeatDynamicEmojiView,
            @androidx.annotation.NonNull android.widget.TextView liveSeatGameDesc,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout liveSeatLayout,
            @androidx.annotation.NonNull android.widget.TextView liveSeatLeavingDesc,
            @androidx.annotation.NonNull android.widget.ImageView liveSeatLeavingMask,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
            @androidx.annotation.NonNull com.zentezo.hy.effect.ui.widget.HYEffectView liveSeatSoundWave,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView liveTvSeatIconStatus,
            @androidx.annotation.NonNull android.widget.TextView liveTvSeatLikeCount,
            @androidx.annotation.NonNull com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView liveTvSeatNickname,
            @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat llBottomArea,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
            @androidx.annotation.NonNull com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaSeatChoiceStatusView selectStatusView,
            @androidx.annotation.NonNull com.zentezo.hy.basic.ui.widget.FontTextView tvSeatNumber) {
        this.rootView = rootView;
        this.charmViewEffect = charmViewEffect;
        this.effectViewLandMineStatus = effectViewLandMineStatus;
        this.effectViewSeatCap = effectViewSeatCap;
        this.hyEffectViewPat = hyEffectViewPat;
        this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
        this.ivHeartSelectedFrame = ivHeartSelectedFrame;
        this.ivMvp = ivMvp;
        this.liveIvSeatAvatar = liveIvSeatAvatar;
        this.liveIvSeatCrownAvatarWidget = liveIvSeatCrownAvatarWidget;
        this.liveIvSeatHostIcon = liveIvSeatHostIcon;
        this.liveIvSeatJockeyIcon = liveIvSeatJockeyIcon;
        this.liveIvSeatLikeIcon = liveIvSeatLikeIcon;
        this.liveLlSeatLike = liveLlSeatLike;
        this.liveLlSeatNickname = liveLlSeatNickname;
        this.liveLvSeatMicDisabled = liveLvSeatMicDisabled;
        this.liveSeatAnimSvgaView = liveSeatAnimSvgaView;
        this.liveSeatAnimView = liveSeatAnimView;
        this.liveSeatAvatarBorder = liveSeatAvatarBorder;
        this.liveSeatAvatarWidget = liveSeatAvatarWidget;
        this.liveSeatDynamicEmojiView = liveSeatDynamicEmojiView;
        this.liveSeatGameDesc = liveSeatGameDesc;
        this.liveSeatLayout = liveSeatLayout;
        this.liveSeatLeavingDesc = liveSeatLeavingDesc;
        this.liveSeatLeavingMask = liveSeatLeavingMask;
        this.liveSeatMiniGameCountDownView = liveSeatMiniGameCountDownView;
        this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
        this.liveSeatSoundWave = liveSeatSoundWave;
        this.liveTvSeatIconStatus = liveTvSeatIconStatus;
        this.liveTvSeatLikeCount = liveTvSeatLikeCount;
        this.liveTvSeatNickname = liveTvSeatNickname;
        this.llBottomArea = llBottomArea;
        this.playMethodEmotionView = playMethodEmotionView;
        this.selectStatusView = selectStatusView;
        this.tvSeatNumber = tvSeatNumber;
    }

    /**
     * Returns rootView with its ConstraintLayout type, for callers that need methods specific to
     * that layout. getRoot returns the same object typed as View.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Delegates to getRootLayout, so both accessors return one object. The MethodTracer calls
     * share one number and enclose only the delegation.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(17774);
        androidx.constraintlayout.widget.ConstraintLayout root = getRootLayout();
        MethodTracer.o(17774);
        return root;
    }

    /**
     * This is the only inflate overload in the class, so callers always pass a parent and an
     * attach flag. parent may be null only when attachToParent is false, because addView is called
     * on it otherwise.
     */
    @androidx.annotation.NonNull
    public static MiteViaRoomFunModeSeatViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(17772);
        // attachToRoot is false, so a non-null parent only contributes LayoutParams. Attachment,
        // if requested, happens in the next step, so the view is never added twice.
        View root = inflater.inflate(R.layout.live_dating_room_fun_mode_seat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If bind throws, the root stays in the parent when
        // attachToParent was true, because nothing here removes it.
        MiteViaRoomFunModeSeatViewBinding binding = bind(root);
        MethodTracer.o(17772);
        return binding;
    }

    /**
     * Can be used on any root already inflated from this layout. The root must be a
     * ConstraintLayout, and every child that is looked up must exist with its declared type.
     * Otherwise the call ends in a NullPointerException or a ClassCastException.
     */
    @androidx.annotation.NonNull
    public static MiteViaRoomFunModeSeatViewBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(17773);
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in declaration order, and only the first absent id is reported. For
            // example, if both ivMvp and tvSeatNumber are missing, the block breaks at ivMvp and
            // the message names only ivMvp.
            id = R.id.charmViewEffect;
            // findChildViewById is generic, so the cast to the declared widget type happens at
            // this assignment. A view that has this id but a different type throws
            // ClassCastException here and never reaches the null check.
            com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView charmViewEffect = ViewBindings.findChildViewById(rootView, id);
            if (charmViewEffect == null) {
                break missingId;
            }

            // The four HYEffectView fields share one type, so only their ids keep them apart. If
            // two of these ids were swapped in the layout, binding would still succeed, but each
            // field would hold the other view.
            id = R.id.effectViewLandMineStatus;
            com.zentezo.hy.effect.ui.widget.HYEffectView effectViewLandMineStatus = ViewBindings.findChildViewById(rootView, id);
            if (effectViewLandMineStatus == null) {
                break missingId;
            }

            id = R.id.effectViewSeatCap;
            com.zentezo.hy.effect.ui.widget.HYEffectView effectViewSeatCap = ViewBindings.findChildViewById(rootView, id);
            if (effectViewSeatCap == null) {
                break missingId;
            }

            id = R.id.hyEffectViewPat;
            com.zentezo.hy.effect.ui.widget.HYEffectView hyEffectViewPat = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewPat == null) {
                break missingId;
            }

            id = R.id.hyEffectViewSeatEffect;
            com.zentezo.hy.effect.ui.widget.HYEffectView hyEffectViewSeatEffect = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewSeatEffect == null) {
                break missingId;
            }

            id = R.id.ivHeartSelectedFrame;
            android.widget.ImageView ivHeartSelectedFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartSelectedFrame == null) {
                break missingId;
            }

            id = R.id.ivMvp;
            android.widget.ImageView ivMvp = ViewBindings.findChildViewById(rootView, id);
            if (ivMvp == null) {
                break missingId;
            }

            id = R.id.liveIvSeatAvatar;
            android.widget.ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatAvatar == null) {
                break missingId;
            }

            id = R.id.liveIvSeatCrownAvatarWidget;
            android.widget.ImageView liveIvSeatCrownAvatarWidget = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatCrownAvatarWidget == null) {
                break missingId;
            }

            id = R.id.liveIvSeatHostIcon;
            android.widget.ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatHostIcon == null) {
                break missingId;
            }

            id = R.id.liveIvSeatJockeyIcon;
            android.widget.ImageView liveIvSeatJockeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatJockeyIcon == null) {
                break missingId;
            }

            id = R.id.liveIvSeatLikeIcon;
            android.widget.ImageView liveIvSeatLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatLikeIcon == null) {
                break missingId;
            }

            id = R.id.liveLlSeatLike;
            // liveLlSeatLike and liveLlSeatNickname are declared as plain LinearLayout, unlike
            // llBottomArea further down. The layout must therefore use the matching class for each
            // id, or the assignment cast fails.
            android.widget.LinearLayout liveLlSeatLike = ViewBindings.findChildViewById(rootView, id);
            if (liveLlSeatLike == null) {
                break missingId;
            }

            id = R.id.liveLlSeatNickname;
            android.widget.LinearLayout liveLlSeatNickname = ViewBindings.findChildViewById(rootView, id);
            if (liveLlSeatNickname == null) {
                break missingId;
            }

            id = R.id.liveLvSeatMicDisabled;
            android.widget.ImageView liveLvSeatMicDisabled = ViewBindings.findChildViewById(rootView, id);
            if (liveLvSeatMicDisabled == null) {
                break missingId;
            }

            id = R.id.liveSeatAnimSvgaView;
            com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView liveSeatAnimSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAnimSvgaView == null) {
                break missingId;
            }

            id = R.id.liveSeatAnimView;
            com.zentezo.walrus.widget.WalrusAnimView liveSeatAnimView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAnimView == null) {
                break missingId;
            }

            id = R.id.liveSeatAvatarBorder;
            com.zentezo.hy.basic.ui.widget.GradientBorderLayout liveSeatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAvatarBorder == null) {
                break missingId;
            }

            id = R.id.liveSeatAvatarWidget;
            com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView liveSeatAvatarWidget = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAvatarWidget == null) {
                break missingId;
            }

            id = R.id.liveSeatDynamicEmojiView;
            com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView liveSeatDynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatDynamicEmojiView == null) {
                break missingId;
            }

            id = R.id.liveSeatGameDesc;
            android.widget.TextView liveSeatGameDesc = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatGameDesc == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, and the cast comes after the
            // liveSeatGameDesc check. A root that is not a ConstraintLayout throws
            // ClassCastException here only when the twenty-one lookups before it have all
            // succeeded; an earlier missing view is reported instead.
            androidx.constraintlayout.widget.ConstraintLayout liveSeatLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            // Lookups continue under the same root. From here on, a failure reports
            // liveSeatLeavingDesc or a later id, never the root.
            id = R.id.liveSeatLeavingDesc;
            android.widget.TextView liveSeatLeavingDesc = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatLeavingDesc == null) {
                break missingId;
            }

            id = R.id.liveSeatLeavingMask;
            android.widget.ImageView liveSeatLeavingMask = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatLeavingMask == null) {
                break missingId;
            }

            id = R.id.liveSeatMiniGameCountDownView;
            com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatMiniGameCountDownView == null) {
                break missingId;
            }

            id = R.id.liveSeatReceiveGiftLayout;
            com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatReceiveGiftLayout == null) {
                break missingId;
            }

            id = R.id.liveSeatSoundWave;
            com.zentezo.hy.effect.ui.widget.HYEffectView liveSeatSoundWave = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatSoundWave == null) {
                break missingId;
            }

            id = R.id.liveTvSeatIconStatus;
            com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView liveTvSeatIconStatus = ViewBindings.findChildViewById(rootView, id);
            if (liveTvSeatIconStatus == null) {
                break missingId;
            }

            id = R.id.liveTvSeatLikeCount;
            android.widget.TextView liveTvSeatLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (liveTvSeatLikeCount == null) {
                break missingId;
            }

            id = R.id.liveTvSeatNickname;
            com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
            if (liveTvSeatNickname == null) {
                break missingId;
            }

            // llBottomArea is declared as LinearLayoutCompat, which is not related to LinearLayout
            // by inheritance. A plain LinearLayout with this id would therefore fail the cast at
            // this assignment.
            id = R.id.llBottomArea;
            androidx.appcompat.widget.LinearLayoutCompat llBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (llBottomArea == null) {
                break missingId;
            }

            id = R.id.playMethodEmotionView;
            com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
            if (playMethodEmotionView == null) {
                break missingId;
            }

            id = R.id.selectStatusView;
            com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaSeatChoiceStatusView selectStatusView = ViewBindings.findChildViewById(rootView, id);
            if (selectStatusView == null) {
                break missingId;
            }

            // This is the last lookup. Once it succeeds, no path leads back to a break, so the
            // code after the block runs only when a view is missing.
            id = R.id.tvSeatNumber;
            com.zentezo.hy.basic.ui.widget.FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatNumber == null) {
                break missingId;
            }

            // liveSeatLayout is passed twice, once as the rootView argument and once in its own
            // position. That is how the two fields end up holding one object.
            MiteViaRoomFunModeSeatViewBinding binding = new MiteViaRoomFunModeSeatViewBinding(liveSeatLayout, charmViewEffect,
                    effectViewLandMineStatus, effectViewSeatCap, hyEffectViewPat, hyEffectViewSeatEffect, ivHeartSelectedFrame,
                    ivMvp, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatHostIcon, liveIvSeatJockeyIcon,
                    liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled,
                    liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget,
                    liveSeatDynamicEmojiView, liveSeatGameDesc, liveSeatLayout, liveSeatLeavingDesc,
                    liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave,
                    liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, llBottomArea,
                    playMethodEmotionView, selectStatusView, tvSeatNumber);
            MethodTracer.o(17773);
            return binding;
        }
        // id still holds the id of the lookup that failed. getResourceName turns it into
        // package:id/name form, so a missing tvSeatNumber, for example, produces a message ending
        // in :id/tvSeatNumber.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The closing MethodTracer call comes before the throw, just as it comes before the return
        // inside the block. The opening call made on entry is therefore matched on both ways out.
        MethodTracer.o(17773);
        throw exception;
    }
}
