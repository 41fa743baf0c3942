/*
 * Binds the seat item layout live_room_seating_music_personal_item_view_seat. bind looks up
 * twenty-nine child views by id in a fixed sequence and, only when all are present, passes them
 * with the ConstraintLayout root to the constructor, which keeps them in final fields. inflate
 * creates the view tree and then calls bind. The root appears twice in the result, as rootView and
 * as contentLayout. The first missing id ends the lookup with a NullPointerException that names
 * it.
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
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveLanmeBexMusicPersonalItemViewSeatBinding implements ViewBinding {
    /**
     * Layout root, cast from the view given to bind; it is the same object as contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by the lookup of R.id.charmViewEffect.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmView;

    /**
     * Filled by the lookup of R.id.effectViewLandMineStatus.
     */
    @NonNull
    public final HYEffectView landMineStatusEffect;

    /**
     * Filled by the lookup of R.id.effectViewSingingWave.
     */
    @NonNull
    public final HYEffectView singingWaveEffect;

    /**
     * Filled by the lookup of R.id.hyEffectViewPat.
     */
    @NonNull
    public final HYEffectView patEffect;

    /**
     * Filled by the lookup of R.id.hyEffectViewSeatEffect.
     */
    @NonNull
    public final HYEffectView seatEffect;

    /**
     * Filled by the lookup of R.id.liveIvSeatAvatar.
     */
    @NonNull
    public final CircleImageView seatAvatar;

    /**
     * Filled by the lookup of R.id.liveIvSeatCrownAvatarWidget.
     */
    @NonNull
    public final ImageView seatCrownAvatar;

    /**
     * Filled by the lookup of R.id.liveIvSeatHostIcon.
     */
    @NonNull
    public final ImageView seatHostIcon;

    /**
     * Filled by the lookup of R.id.liveIvSeatJockeyIcon.
     */
    @NonNull
    public final ImageView seatJockeyIcon;

    /**
     * Filled by the lookup of R.id.liveIvSeatLikeIcon.
     */
    @NonNull
    public final ImageView seatLikeIcon;

    /**
     * Filled by the lookup of R.id.liveLlSeatLike.
     */
    @NonNull
    public final LinearLayout seatLikeLayout;

    /**
     * Filled by the lookup of R.id.liveLlSeatNickname.
     */
    @NonNull
    public final LinearLayout seatNicknameLayout;

    /**
     * Filled by the lookup of R.id.liveLvSeatMicDisabled.
     */
    @NonNull
    public final ImageView seatMicDisabled;

    /**
     * Filled by the lookup of R.id.liveSeatAnimSvgaView.
     */
    @NonNull
    public final ManualLifecycleSvgaImageView seatAnimSvga;

    /**
     * Filled by the lookup of R.id.liveSeatAnimView.
     */
    @NonNull
    public final WalrusAnimView seatAnimView;

    /**
     * Filled by the lookup of R.id.liveSeatAvatarBorder.
     */
    @NonNull
    public final GradientBorderLayout seatAvatarBorder;

    /**
     * Filled by the lookup of R.id.liveSeatAvatarWidget.
     */
    @NonNull
    public final LiveAvatarWidgetView seatAvatarWidget;

    /**
     * Filled by the lookup of R.id.liveSeatDynamicEmojiView.
     */
    @NonNull
    public final SpiderDynamicEmojiView seatDynamicEmoji;

    /**
     * Filled by the lookup of R.id.liveSeatGameDesc.
     */
    @NonNull
    public final TextView seatGameDesc;

    /**
     * Not looked up by id: bind assigns the cast root itself, so this field and rootView hold the
     * same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled by the lookup of R.id.liveSeatLeavingDesc.
     */
    @NonNull
    public final TextView seatLeavingDesc;

    /**
     * Filled by the lookup of R.id.liveSeatLeavingMask.
     */
    @NonNull
    public final ImageView seatLeavingMask;

    /**
     * Filled by the lookup of R.id.liveSeatMiniGameCountDownView.
     */
    @NonNull
    public final LiveRoomOperationLandMineSeatView seatMiniGameCountDown;

    /**
     * Filled by the lookup of R.id.liveSeatReceiveGiftLayout.
     */
    @NonNull
    public final LiveFunModeReceiveGiftLayout seatReceiveGift;

    /**
     * Filled by the lookup of R.id.liveSeatSoundWave.
     */
    @NonNull
    public final HYEffectView seatSoundWave;

    /**
     * Filled by the lookup of R.id.liveTvSeatIconStatus.
     */
    @NonNull
    public final LiveFunSeatStatusView seatIconStatus;

    /**
     * Filled by the lookup of R.id.liveTvSeatLikeCount.
     */
    @NonNull
    public final TextView seatLikeCount;

    /**
     * Filled by the lookup of R.id.liveTvSeatNickname.
     */
    @NonNull
    public final EmojiTextView seatNickname;

    /**
     * Filled by the lookup of R.id.playMethodEmotionView.
     */
    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotion;

    /**
     * Filled by the lookup of R.id.tvSeatNumber, the last id that bind checks.
     */
    @NonNull
    public final FontTextView seatNumber;

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Argument order must match the single call in bind. Many neighbours share a type: six
     * ImageView, five HYEffectView and three TextView parameters. A swap among them would still
     * compile but would store views under the wrong field names.
     */
    public LiveLanmeBexMusicPersonalItemViewSeatBinding(@NonNull ConstraintLayout rootView,
                                                           @NonNull LiveLanmeBexCharmView charmView,
                                                           @NonNull HYEffectView landMineStatusEffect,
                                                           @NonNull HYEffectView singingWaveEffect,
                                                           @NonNull HYEffectView patEffect,
                                                           @NonNull HYEffectView seatEffect,
                                                           @NonNull CircleImageView seatAvatar,
                                                           @NonNull ImageView seatCrownAvatar,
                                                           @NonNull ImageView seatHostIcon,
                                                           @NonNull ImageView seatJockeyIcon,
                                                           @NonNull ImageView seatLikeIcon,
                                                           @NonNull LinearLayout seatLikeLayout,
                                                           @NonNull LinearLayout seatNicknameLayout,
                                                           @NonNull ImageView seatMicDisabled,
                                                           @NonNull ManualLifecycleSvgaImageView seatAnimSvga,
                                                           @NonNull WalrusAnimView seatAnimView,
                                                           @NonNull GradientBorderLayout seatAvatarBorder,
                                                           @NonNull LiveAvatarWidgetView seatAvatarWidget,
                                                           @NonNull SpiderDynamicEmojiView seatDynamicEmoji,
                                                           @NonNull TextView seatGameDesc,
                                                           @NonNull ConstraintLayout contentLayout,
                                                           @NonNull TextView seatLeavingDesc,
                                                           @NonNull ImageView seatLeavingMask,
                                                           @NonNull LiveRoomOperationLandMineSeatView seatMiniGameCountDown,
                                                           @NonNull LiveFunModeReceiveGiftLayout seatReceiveGift,
                                                           @NonNull HYEffectView seatSoundWave,
                                                           @NonNull LiveFunSeatStatusView seatIconStatus,
                                                           @NonNull TextView seatLikeCount,
                                                           @NonNull EmojiTextView seatNickname,
                                                           @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotion,
                                                           @NonNull FontTextView seatNumber) {
        this.rootView = rootView;
        this.charmView = charmView;
        this.landMineStatusEffect = landMineStatusEffect;
        this.singingWaveEffect = singingWaveEffect;
        this.patEffect = patEffect;
        this.seatEffect = seatEffect;
        this.seatAvatar = seatAvatar;
        this.seatCrownAvatar = seatCrownAvatar;
        this.seatHostIcon = seatHostIcon;
        this.seatJockeyIcon = seatJockeyIcon;
        this.seatLikeIcon = seatLikeIcon;
        this.seatLikeLayout = seatLikeLayout;
        this.seatNicknameLayout = seatNicknameLayout;
        this.seatMicDisabled = seatMicDisabled;
        this.seatAnimSvga = seatAnimSvga;
        this.seatAnimView = seatAnimView;
        this.seatAvatarBorder = seatAvatarBorder;
        this.seatAvatarWidget = seatAvatarWidget;
        this.seatDynamicEmoji = seatDynamicEmoji;
        this.seatGameDesc = seatGameDesc;
        this.contentLayout = contentLayout;
        this.seatLeavingDesc = seatLeavingDesc;
        this.seatLeavingMask = seatLeavingMask;
        this.seatMiniGameCountDown = seatMiniGameCountDown;
        this.seatReceiveGift = seatReceiveGift;
        this.seatSoundWave = seatSoundWave;
        this.seatIconStatus = seatIconStatus;
        this.seatLikeCount = seatLikeCount;
        this.seatNickname = seatNickname;
        this.playMethodEmotion = playMethodEmotion;
        this.seatNumber = seatNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout as getRootView, widened to View for the ViewBinding
        // contract.
        MethodTracer.i(18863);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(18863);
        return constraintLayout;
    }

    @NonNull
    public static LiveLanmeBexMusicPersonalItemViewSeatBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        MethodTracer.i(18861);
        // attachToRoot is false, so parent only supplies layout params here. Attaching happens
        // below, and only on request, which needs a non-null parent because addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.live_room_seating_music_personal_item_view_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root is bound rather than parent, so the lookups stay within this item's own
        // tree.
        LiveLanmeBexMusicPersonalItemViewSeatBinding viewBinding = bind(root);
        MethodTracer.o(18861);
        return viewBinding;
    }

    @NonNull
    public static LiveLanmeBexMusicPersonalItemViewSeatBinding bind(@NonNull View rootView) {
        MethodTracer.i(18862);
        // On a missing view, break out with its id for the error message.
        int id;
        // The lookups below run in a fixed order, and the first null leaves id at that view's id.
        // For example, if every view up to liveIvSeatLikeIcon exists but liveLlSeatLike does not,
        // the break leaves id at R.id.liveLlSeatLike, that name goes into the message, and the
        // remaining eighteen lookups are skipped.
        missingId:
        {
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

            id = R.id.effectViewSingingWave;
            HYEffectView singingWaveEffect = ViewBindings.findChildViewById(rootView, id);
            if (singingWaveEffect == null) {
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

            id = R.id.liveIvSeatAvatar;
            CircleImageView seatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (seatAvatar == null) {
                break missingId;
            }

            id = R.id.liveIvSeatCrownAvatarWidget;
            ImageView seatCrownAvatar = ViewBindings.findChildViewById(rootView, id);
            if (seatCrownAvatar == null) {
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

            id = R.id.liveSeatAnimSvgaView;
            ManualLifecycleSvgaImageView seatAnimSvga = ViewBindings.findChildViewById(rootView, id);
            if (seatAnimSvga == null) {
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

            // The root is cast here, midway through the lookups. A root that is not a
            // ConstraintLayout therefore throws ClassCastException once the first nineteen views
            // are found, before liveSeatLeavingDesc is checked. The cast result becomes
            // contentLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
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
            LiveFunSeatStatusView seatIconStatus = ViewBindings.findChildViewById(rootView, id);
            if (seatIconStatus == null) {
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

            id = R.id.tvSeatNumber;
            FontTextView seatNumber = ViewBindings.findChildViewById(rootView, id);
            if (seatNumber == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; both casts yield the same
            // object, which fills both rootView and contentLayout.
            LiveLanmeBexMusicPersonalItemViewSeatBinding viewBinding = new LiveLanmeBexMusicPersonalItemViewSeatBinding((ConstraintLayout) rootView, charmView, landMineStatusEffect, singingWaveEffect, patEffect, seatEffect, seatAvatar, seatCrownAvatar, seatHostIcon, seatJockeyIcon, seatLikeIcon, seatLikeLayout, seatNicknameLayout, seatMicDisabled, seatAnimSvga, seatAnimView, seatAvatarBorder, seatAvatarWidget, seatDynamicEmoji, seatGameDesc, constraintLayout, seatLeavingDesc, seatLeavingMask, seatMiniGameCountDown, seatReceiveGift, seatSoundWave, seatIconStatus, seatLikeCount, seatNickname, playMethodEmotion, seatNumber);
            MethodTracer.o(18862);
            return viewBinding;
        }
        // getResourceName expands the id left by the break into its full package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        final NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The o call precedes the throw, so this failing exit also pairs with the i call made at
        // entry.
        MethodTracer.o(18862);
        throw nullPointerException;
    }
}
