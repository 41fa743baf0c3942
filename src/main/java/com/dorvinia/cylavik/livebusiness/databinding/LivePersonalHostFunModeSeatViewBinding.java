/*
 * Binds the seat view of the personal-host fun-mode layout. inflate loads
 * R.layout.live_personal_host_fun_mode_seat_view and hands the root to bind, which resolves 32
 * child views by id in a fixed order; the constructor then stores them as final fields. The root
 * ConstraintLayout is stored twice, as rootLayout and seatContainer, and neither is found by id.
 * The first lookup that returns null stops bind, which throws a NullPointerException naming that
 * id. Each method except the constructor and getRootLayout calls MethodTracer enter and exit with
 * one id, and exit runs on every way out.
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

public final class LivePersonalHostFunModeSeatViewBinding implements ViewBinding {
    /**
     * The root view passed to bind; getRoot and getRootLayout return it, and seatContainer holds
     * the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Resolved from R.id.charmViewEffect.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmView;

    /**
     * Resolved from R.id.effectViewLandMineStatus.
     */
    @NonNull
    public final HYEffectView landMineStatusEffect;

    /**
     * Resolved from R.id.hyEffectViewPat.
     */
    @NonNull
    public final HYEffectView patEffect;

    /**
     * Resolved from R.id.hyEffectViewSeatEffect.
     */
    @NonNull
    public final HYEffectView seatEffect;

    /**
     * Resolved from R.id.ivSeatMvp.
     */
    @NonNull
    public final ImageView seatMvp;

    /**
     * Resolved from R.id.ivSeatMyLike.
     */
    @NonNull
    public final ImageView seatMyLike;

    /**
     * Resolved from R.id.liveIvSeatAvatar.
     */
    @NonNull
    public final ImageView seatAvatar;

    /**
     * Resolved from R.id.liveIvSeatCrownAvatarWidget.
     */
    @NonNull
    public final ImageView seatCrownAvatar;

    /**
     * Resolved from R.id.liveIvSeatEntMainSofa.
     */
    @NonNull
    public final ImageView seatEntMainSofa;

    /**
     * Resolved from R.id.liveIvSeatHostIcon.
     */
    @NonNull
    public final ImageView seatHostIcon;

    /**
     * Resolved from R.id.liveIvSeatJockeyIcon.
     */
    @NonNull
    public final ImageView seatJockeyIcon;

    /**
     * Resolved from R.id.liveIvSeatLikeIcon.
     */
    @NonNull
    public final ImageView seatLikeIcon;

    /**
     * Resolved from R.id.liveLlSeatLike.
     */
    @NonNull
    public final LinearLayout seatLikeLayout;

    /**
     * Resolved from R.id.liveLlSeatNickname.
     */
    @NonNull
    public final LinearLayout seatNicknameLayout;

    /**
     * Resolved from R.id.liveLvSeatMicDisabled.
     */
    @NonNull
    public final ImageView seatMicDisabled;

    /**
     * Resolved from R.id.liveSeatAnimSvgaView.
     */
    @NonNull
    public final ManualLifecycleSvgaImageView seatSvgaView;

    /**
     * Resolved from R.id.liveSeatAnimView.
     */
    @NonNull
    public final WalrusAnimView seatAnimView;

    /**
     * Resolved from R.id.liveSeatAvatarBorder.
     */
    @NonNull
    public final GradientBorderLayout seatAvatarBorder;

    /**
     * Resolved from R.id.liveSeatAvatarWidget.
     */
    @NonNull
    public final LiveAvatarWidgetView seatAvatarWidget;

    /**
     * Resolved from R.id.liveSeatCenterticationHost.
     */
    @NonNull
    public final ShapeTvTextView seatHostBadge;

    /**
     * Resolved from R.id.liveSeatDynamicEmojiView.
     */
    @NonNull
    public final SpiderDynamicEmojiView seatDynamicEmoji;

    /**
     * Resolved from R.id.liveSeatGameDesc.
     */
    @NonNull
    public final TextView seatGameDesc;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is the same
     * object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout seatContainer;

    /**
     * Resolved from R.id.liveSeatLeavingDesc.
     */
    @NonNull
    public final TextView seatLeavingDesc;

    /**
     * Resolved from R.id.liveSeatLeavingMask.
     */
    @NonNull
    public final ImageView seatLeavingMask;

    /**
     * Resolved from R.id.liveSeatMiniGameCountDownView.
     */
    @NonNull
    public final LiveRoomOperationLandMineSeatView seatMiniGameCountDown;

    /**
     * Resolved from R.id.liveSeatReceiveGiftLayout.
     */
    @NonNull
    public final LiveFunModeReceiveGiftLayout seatReceiveGift;

    /**
     * Resolved from R.id.liveSeatSoundWave.
     */
    @NonNull
    public final HYEffectView seatSoundWave;

    /**
     * Resolved from R.id.liveTvSeatIconStatus.
     */
    @NonNull
    public final LiveFunSeatStatusView seatStatusIcon;

    /**
     * Resolved from R.id.liveTvSeatLikeCount.
     */
    @NonNull
    public final TextView seatLikeCount;

    /**
     * Resolved from R.id.liveTvSeatNickname.
     */
    @NonNull
    public final EmojiTextView seatNickname;

    /**
     * Resolved from R.id.playMethodEmotionView.
     */
    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotion;

    /**
     * Resolved from R.id.tvSeatLikeStatus.
     */
    @NonNull
    public final TextView seatLikeStatus;

    /**
     * Assigns every argument to its field with no checks. Several parameters share a type (eleven
     * ImageViews, four HYEffectViews, five TextViews), so two swapped arguments still compile and
     * silently bind the wrong views.
     */
    public LivePersonalHostFunModeSeatViewBinding(@NonNull ConstraintLayout rootLayout,
                                                  @NonNull LiveLanmeBexCharmView charmView, 
                                                  @NonNull HYEffectView landMineStatusEffect, 
                                                  @NonNull HYEffectView patEffect, 
                                                  @NonNull HYEffectView seatEffect,
                                                  @NonNull ImageView seatMvp, 
                                                  @NonNull ImageView seatMyLike, 
                                                  @NonNull ImageView seatAvatar, 
                                                  @NonNull ImageView seatCrownAvatar,
                                                  @NonNull ImageView seatEntMainSofa, 
                                                  @NonNull ImageView seatHostIcon, 
                                                  @NonNull ImageView seatJockeyIcon, 
                                                  @NonNull ImageView seatLikeIcon,
                                                  @NonNull LinearLayout seatLikeLayout, 
                                                  @NonNull LinearLayout seatNicknameLayout, 
                                                  @NonNull ImageView seatMicDisabled,
                                                  @NonNull ManualLifecycleSvgaImageView seatSvgaView, 
                                                  @NonNull WalrusAnimView seatAnimView,
                                                  @NonNull GradientBorderLayout seatAvatarBorder, 
                                                  @NonNull LiveAvatarWidgetView seatAvatarWidget,
                                                  @NonNull ShapeTvTextView seatHostBadge, 
                                                  @NonNull SpiderDynamicEmojiView seatDynamicEmoji,
                                                  @NonNull TextView seatGameDesc, 
                                                  @NonNull ConstraintLayout seatContainer, 
                                                  @NonNull TextView seatLeavingDesc,
                                                  @NonNull ImageView seatLeavingMask,
                                                  @NonNull LiveRoomOperationLandMineSeatView seatMiniGameCountDown,
                                                  @NonNull LiveFunModeReceiveGiftLayout seatReceiveGift,
                                                  @NonNull HYEffectView seatSoundWave,
                                                  @NonNull LiveFunSeatStatusView seatStatusIcon,
                                                  @NonNull TextView seatLikeCount,
                                                  @NonNull EmojiTextView seatNickname,
                                                  @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotion,
                                                  @NonNull TextView seatLikeStatus) {
        this.rootLayout = rootLayout;
        this.charmView = charmView;
        this.landMineStatusEffect = landMineStatusEffect;
        this.patEffect = patEffect;
        this.seatEffect = seatEffect;
        this.seatMvp = seatMvp;
        this.seatMyLike = seatMyLike;
        this.seatAvatar = seatAvatar;
        this.seatCrownAvatar = seatCrownAvatar;
        this.seatEntMainSofa = seatEntMainSofa;
        this.seatHostIcon = seatHostIcon;
        this.seatJockeyIcon = seatJockeyIcon;
        this.seatLikeIcon = seatLikeIcon;
        this.seatLikeLayout = seatLikeLayout;
        this.seatNicknameLayout = seatNicknameLayout;
        this.seatMicDisabled = seatMicDisabled;
        this.seatSvgaView = seatSvgaView;
        this.seatAnimView = seatAnimView;
        this.seatAvatarBorder = seatAvatarBorder;
        this.seatAvatarWidget = seatAvatarWidget;
        this.seatHostBadge = seatHostBadge;
        this.seatDynamicEmoji = seatDynamicEmoji;
        this.seatGameDesc = seatGameDesc;
        this.seatContainer = seatContainer;
        this.seatLeavingDesc = seatLeavingDesc;
        this.seatLeavingMask = seatLeavingMask;
        this.seatMiniGameCountDown = seatMiniGameCountDown;
        this.seatReceiveGift = seatReceiveGift;
        this.seatSoundWave = seatSoundWave;
        this.seatStatusIcon = seatStatusIcon;
        this.seatLikeCount = seatLikeCount;
        this.seatNickname = seatNickname;
        this.playMethodEmotion = playMethodEmotion;
        this.seatLikeStatus = seatLikeStatus;
    }

    /**
     * Always inflates unattached, so a given parent only supplies layout params; the new root is
     * added to it below only on request.
     */
    @NonNull
    public static LivePersonalHostFunModeSeatViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(18069);
        View root = inflater.inflate(R.layout.live_personal_host_fun_mode_seat_view, parent, false);
        // attachToParent set to true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LivePersonalHostFunModeSeatViewBinding result = LivePersonalHostFunModeSeatViewBinding.bind(root);
        MethodTracer.onMethodExit(18069);
        return result;
    }

    @NonNull
    public static LivePersonalHostFunModeSeatViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(18070);
        int id;
        // Each failed lookup breaks out of this labeled block past the return, leaving id set to
        // the id that failed. For example, if hyEffectViewPat is absent, charmViewEffect and
        // effectViewLandMineStatus are found first, the break leaves id equal to
        // R.id.hyEffectViewPat, and no later id is searched.
        missingId:
        {
            // findChildViewById searches the root's descendants, and its result is cast to the
            // declared type on assignment; a view of a different class under an id throws
            // ClassCastException rather than breaking out.
            id = R.id.charmViewEffect;
            LiveLanmeBexCharmView charmView = ViewBindings.findChildViewById(rootView, id);
            if (charmView == null) {
                break missingId;
            }

            id = R.id.effectViewLandMineStatus;
            HYEffectView landMineStatusEffect = ViewBindings.findChildViewById(rootView, id);
            if (landMineStatusEffect == null) {
                break missingId;
            }

            id = R.id.hyEffectViewPat;
            HYEffectView patEffect = ViewBindings.findChildViewById(rootView, id);
            if (patEffect == null) {
                break missingId;
            }

            id = R.id.hyEffectViewSeatEffect;
            HYEffectView seatEffect = ViewBindings.findChildViewById(rootView, id);
            if (seatEffect == null) {
                break missingId;
            }

            // A lookup typed as ImageView also accepts any subclass placed under that id in the
            // layout.
            id = R.id.ivSeatMvp;
            ImageView seatMvp = ViewBindings.findChildViewById(rootView, id);
            if (seatMvp == null) {
                break missingId;
            }

            id = R.id.ivSeatMyLike;
            ImageView seatMyLike = ViewBindings.findChildViewById(rootView, id);
            if (seatMyLike == null) {
                break missingId;
            }

            id = R.id.liveIvSeatAvatar;
            ImageView seatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (seatAvatar == null) {
                break missingId;
            }

            id = R.id.liveIvSeatCrownAvatarWidget;
            ImageView seatCrownAvatar = ViewBindings.findChildViewById(rootView, id);
            if (seatCrownAvatar == null) {
                break missingId;
            }

            id = R.id.liveIvSeatEntMainSofa;
            ImageView seatEntMainSofa = ViewBindings.findChildViewById(rootView, id);
            if (seatEntMainSofa == null) {
                break missingId;
            }

            id = R.id.liveIvSeatHostIcon;
            ImageView seatHostIcon = ViewBindings.findChildViewById(rootView, id);
            if (seatHostIcon == null) {
                break missingId;
            }

            id = R.id.liveIvSeatJockeyIcon;
            ImageView seatJockeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (seatJockeyIcon == null) {
                break missingId;
            }

            id = R.id.liveIvSeatLikeIcon;
            ImageView seatLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (seatLikeIcon == null) {
                break missingId;
            }

            // Views that follow, such as the like icon or count, are still searched from rootView
            // and not from this layout, so moving them in the hierarchy does not break binding.
            id = R.id.liveLlSeatLike;
            LinearLayout seatLikeLayout = ViewBindings.findChildViewById(rootView, id);
            if (seatLikeLayout == null) {
                break missingId;
            }

            id = R.id.liveLlSeatNickname;
            LinearLayout seatNicknameLayout = ViewBindings.findChildViewById(rootView, id);
            if (seatNicknameLayout == null) {
                break missingId;
            }

            id = R.id.liveLvSeatMicDisabled;
            ImageView seatMicDisabled = ViewBindings.findChildViewById(rootView, id);
            if (seatMicDisabled == null) {
                break missingId;
            }

            // Both animation views must exist in the layout even when neither is played.
            id = R.id.liveSeatAnimSvgaView;
            ManualLifecycleSvgaImageView seatSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (seatSvgaView == null) {
                break missingId;
            }

            id = R.id.liveSeatAnimView;
            WalrusAnimView seatAnimView = ViewBindings.findChildViewById(rootView, id);
            if (seatAnimView == null) {
                break missingId;
            }

            id = R.id.liveSeatAvatarBorder;
            GradientBorderLayout seatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (seatAvatarBorder == null) {
                break missingId;
            }

            id = R.id.liveSeatAvatarWidget;
            LiveAvatarWidgetView seatAvatarWidget = ViewBindings.findChildViewById(rootView, id);
            if (seatAvatarWidget == null) {
                break missingId;
            }

            id = R.id.liveSeatCenterticationHost;
            ShapeTvTextView seatHostBadge = ViewBindings.findChildViewById(rootView, id);
            if (seatHostBadge == null) {
                break missingId;
            }

            id = R.id.liveSeatDynamicEmojiView;
            SpiderDynamicEmojiView seatDynamicEmoji = ViewBindings.findChildViewById(rootView, id);
            if (seatDynamicEmoji == null) {
                break missingId;
            }

            id = R.id.liveSeatGameDesc;
            TextView seatGameDesc = ViewBindings.findChildViewById(rootView, id);
            if (seatGameDesc == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here before the ids after it are checked.
            ConstraintLayout seatContainer = (ConstraintLayout) rootView;

            // Lookups resume after the root cast; a null here still reports liveSeatLeavingDesc
            // because id is reassigned first.
            id = R.id.liveSeatLeavingDesc;
            TextView seatLeavingDesc = ViewBindings.findChildViewById(rootView, id);
            if (seatLeavingDesc == null) {
                break missingId;
            }

            id = R.id.liveSeatLeavingMask;
            ImageView seatLeavingMask = ViewBindings.findChildViewById(rootView, id);
            if (seatLeavingMask == null) {
                break missingId;
            }

            id = R.id.liveSeatMiniGameCountDownView;
            LiveRoomOperationLandMineSeatView seatMiniGameCountDown = ViewBindings.findChildViewById(rootView, id);
            if (seatMiniGameCountDown == null) {
                break missingId;
            }

            id = R.id.liveSeatReceiveGiftLayout;
            LiveFunModeReceiveGiftLayout seatReceiveGift = ViewBindings.findChildViewById(rootView, id);
            if (seatReceiveGift == null) {
                break missingId;
            }

            id = R.id.liveSeatSoundWave;
            HYEffectView seatSoundWave = ViewBindings.findChildViewById(rootView, id);
            if (seatSoundWave == null) {
                break missingId;
            }

            id = R.id.liveTvSeatIconStatus;
            LiveFunSeatStatusView seatStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (seatStatusIcon == null) {
                break missingId;
            }

            id = R.id.liveTvSeatLikeCount;
            TextView seatLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (seatLikeCount == null) {
                break missingId;
            }

            id = R.id.liveTvSeatNickname;
            EmojiTextView seatNickname = ViewBindings.findChildViewById(rootView, id);
            if (seatNickname == null) {
                break missingId;
            }

            id = R.id.playMethodEmotionView;
            LiveLanmeBexMainPlayMethodEmotionView playMethodEmotion = ViewBindings.findChildViewById(rootView, id);
            if (playMethodEmotion == null) {
                break missingId;
            }

            id = R.id.tvSeatLikeStatus;
            TextView seatLikeStatus = ViewBindings.findChildViewById(rootView, id);
            if (seatLikeStatus == null) {
                break missingId;
            }

            // The root is cast again for rootLayout, so it and seatContainer refer to one view.
            // Arguments follow the constructor's parameter order exactly.
            LivePersonalHostFunModeSeatViewBinding binding = new LivePersonalHostFunModeSeatViewBinding((ConstraintLayout) rootView,
                    charmView, landMineStatusEffect, patEffect, seatEffect, seatMvp, seatMyLike,
                    seatAvatar, seatCrownAvatar, seatEntMainSofa, seatHostIcon, seatJockeyIcon, seatLikeIcon,
                    seatLikeLayout, seatNicknameLayout, seatMicDisabled, seatSvgaView, seatAnimView,
                    seatAvatarBorder, seatAvatarWidget, seatHostBadge, seatDynamicEmoji, seatGameDesc,
                    seatContainer, seatLeavingDesc, seatLeavingMask, seatMiniGameCountDown, seatReceiveGift,
                    seatSoundWave, seatStatusIcon, seatLikeCount, seatNickname, playMethodEmotion, seatLikeStatus);
            
            MethodTracer.onMethodExit(18070);
            return binding;
        }
        
        // getResourceName turns the failing id into its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is called before the throw so the enter at the top of bind is matched on the
        // failure path too.
        MethodTracer.onMethodExit(18070);
        throw exception;
    }

    /**
     * Returns the root layout.
     */
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(18071);
        // Returns the same object as getRootLayout, which is also seatContainer.
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(18071);
        return rootLayout;
    }
}
