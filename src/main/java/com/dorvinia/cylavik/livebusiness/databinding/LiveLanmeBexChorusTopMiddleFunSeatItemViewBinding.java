/*
 * Holds direct references to the child views of one chorus seat item layout so callers skip
 * repeated lookups. inflate builds the view tree from the layout resource without attaching it,
 * optionally adds it to the given parent, and hands the new root to bind. bind looks up each
 * required child by id in a fixed order. It stops at the first absent one and throws a
 * NullPointerException naming that id; otherwise it passes all found views to the constructor. The
 * root must be a ConstraintLayout, since bind casts it and getRootLayout returns it with that
 * type.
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

/**
 * Every field is final and set once by the constructor, so a binding keeps the views found at bind
 * time for its whole life.
 */
public final class LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding implements ViewBinding {
  public final LiveLanmeBexCharmView charmView;

  public final HYEffectView landMineStatusEffect;

  /**
   * Declared third among the fields but passed as the twenty-seventh constructor argument; its
   * view comes from the id liveSeatMiniGameCountDownView.
   */
  public final LiveRoomOperationLandMineSeatView countDownView;

  public final HYEffectView patEffect;

  public final HYEffectView seatEffect;

  public final ImageView mvpIcon;

  public final ImageView singStatusIcon;

  public final ImageView avatarImage;

  public final ImageView crownImage;

  public final ImageView mainSofaImage;

  public final ImageView hostIcon;

  public final ImageView jockeyIcon;

  public final ImageView likeIcon;

  public final LinearLayout likeLayout;

  public final LinearLayout nicknameLayout;

  public final ImageView micDisabledIcon;

  public final ManualLifecycleSvgaImageView animSvgaView;

  public final WalrusAnimView animView;

  public final GradientBorderLayout avatarBorder;

  public final LiveAvatarWidgetView avatarWidget;

  public final ShapeTvTextView hostCertificationText;

  public final SpiderDynamicEmojiView dynamicEmojiView;

  public final TextView gameDescText;

  /**
   * The same object as rootView, because bind passes the cast root for both, so changes through
   * either reference affect one view.
   */
  public final ConstraintLayout seatLayout;

  public final TextView leavingDescText;

  public final ImageView leavingMaskIcon;

  public final LiveFunModeReceiveGiftLayout receiveGiftLayout;

  public final LiveFunSeatStatusView seatStatusView;

  public final HYEffectView soundWaveView;

  public final TextView likeCountText;

  public final EmojiTextView nicknameText;

  public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

  public final TextView likeStatusText;

  public final FontTextView seatNumberText;

  /**
   * The inflated item root; getRootLayout returns it directly and getRoot returns it through
   * getRootLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Arguments are positional, and the list has ten ImageView parameters and four HYEffectView
   * parameters. Swapping two of the same type still compiles but wires the wrong view to a field,
   * so the call in bind must follow this exact order, which differs from the field order.
   */
  public LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LiveLanmeBexCharmView charmView,
      @NonNull HYEffectView landMineStatusEffect,
      @NonNull HYEffectView patEffect,
      @NonNull HYEffectView seatEffect,
      @NonNull ImageView mvpIcon,
      @NonNull ImageView singStatusIcon,
      @NonNull ImageView avatarImage,
      @NonNull ImageView crownImage,
      @NonNull ImageView mainSofaImage,
      @NonNull ImageView hostIcon,
      @NonNull ImageView jockeyIcon,
      @NonNull ImageView likeIcon,
      @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout nicknameLayout,
      @NonNull ImageView micDisabledIcon,
      @NonNull ManualLifecycleSvgaImageView animSvgaView,
      @NonNull WalrusAnimView animView,
      @NonNull GradientBorderLayout avatarBorder,
      @NonNull LiveAvatarWidgetView avatarWidget,
      @NonNull ShapeTvTextView hostCertificationText,
      @NonNull SpiderDynamicEmojiView dynamicEmojiView,
      @NonNull TextView gameDescText,
      @NonNull ConstraintLayout seatLayout,
      @NonNull TextView leavingDescText,
      @NonNull ImageView leavingMaskIcon,
      @NonNull LiveRoomOperationLandMineSeatView countDownView,
      @NonNull LiveFunModeReceiveGiftLayout receiveGiftLayout,
      @NonNull HYEffectView soundWaveView,
      @NonNull LiveFunSeatStatusView seatStatusView,
      @NonNull TextView likeCountText,
      @NonNull EmojiTextView nicknameText,
      @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
      @NonNull TextView likeStatusText,
      @NonNull FontTextView seatNumberText) {
    this.rootView = rootView;
    this.charmView = charmView;
    this.landMineStatusEffect = landMineStatusEffect;
    this.patEffect = patEffect;
    this.seatEffect = seatEffect;
    this.mvpIcon = mvpIcon;
    this.singStatusIcon = singStatusIcon;
    this.avatarImage = avatarImage;
    this.crownImage = crownImage;
    this.mainSofaImage = mainSofaImage;
    this.hostIcon = hostIcon;
    this.jockeyIcon = jockeyIcon;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.nicknameLayout = nicknameLayout;
    this.micDisabledIcon = micDisabledIcon;
    this.animSvgaView = animSvgaView;
    this.animView = animView;
    this.avatarBorder = avatarBorder;
    this.avatarWidget = avatarWidget;
    this.hostCertificationText = hostCertificationText;
    this.dynamicEmojiView = dynamicEmojiView;
    this.gameDescText = gameDescText;
    this.seatLayout = seatLayout;
    this.leavingDescText = leavingDescText;
    this.leavingMaskIcon = leavingMaskIcon;
    this.countDownView = countDownView;
    this.receiveGiftLayout = receiveGiftLayout;
    this.soundWaveView = soundWaveView;
    this.seatStatusView = seatStatusView;
    this.likeCountText = likeCountText;
    this.nicknameText = nicknameText;
    this.playMethodEmotionView = playMethodEmotionView;
    this.likeStatusText = likeStatusText;
    this.seatNumberText = seatNumberText;
  }

  /**
   * Returns the root typed as ConstraintLayout so callers can use it without a cast; getRoot
   * exposes the same object as a plain View for the ViewBinding interface.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The calls to MethodTracer.i and MethodTracer.o with the same number bracket this body;
    // inflate and bind each use their own number, and every exit path calls o before returning or
    // throwing.
    MethodTracer.i(18795);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18795);
    return layout;
  }

  @NonNull
  public static LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18793);
    // With attachToRoot false, inflate returns the item root itself rather than the parent, which
    // bind needs so it can cast it to ConstraintLayout. The parent is still passed so that the
    // root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.live_room_seating_chorus_top_middle_fun_seat_item_view, parent, false);
    // When attachToParent is true, the root is added after the parent's existing children; when
    // false, the caller must add it later.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding binding = bind(root);
    MethodTracer.o(18793);
    return binding;
  }

  @NonNull
  public static LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(18794);
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Each break leaves this block at the first missing view and skips construction; the block
    // never falls through, because it ends in a return. For example, if liveSeatGameDesc is
    // absent, every lookup before it succeeds and id equals R.id.liveSeatGameDesc at the break.
    // The thrown message then reads "Missing required view with ID: " followed by a name of the
    // form package:id/liveSeatGameDesc.
    missingId: {
      id = R.id.charmViewEffect;
      // findChildViewById returns null when no matching view exists under rootView, which triggers
      // the break. Its generic result is assigned straight to the declared type, so a view of
      // another class carrying this id fails with ClassCastException rather than null.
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

      id = R.id.ivSeatMvp;
      ImageView mvpIcon = ViewBindings.findChildViewById(rootView, id);
      if (mvpIcon == null) {
        break missingId;
      }

      id = R.id.ivSeatSingStatus;
      ImageView singStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (singStatusIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.liveIvSeatCrownAvatarWidget;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.liveIvSeatEntMainSofa;
      ImageView mainSofaImage = ViewBindings.findChildViewById(rootView, id);
      if (mainSofaImage == null) {
        break missingId;
      }

      id = R.id.liveIvSeatHostIcon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatJockeyIcon;
      ImageView jockeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (jockeyIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatLikeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.liveLlSeatLike;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.liveLlSeatNickname;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.liveLvSeatMicDisabled;
      ImageView micDisabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (micDisabledIcon == null) {
        break missingId;
      }

      id = R.id.liveSeatAnimSvgaView;
      ManualLifecycleSvgaImageView animSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (animSvgaView == null) {
        break missingId;
      }

      id = R.id.liveSeatAnimView;
      WalrusAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.liveSeatAvatarBorder;
      GradientBorderLayout avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.liveSeatAvatarWidget;
      LiveAvatarWidgetView avatarWidget = ViewBindings.findChildViewById(rootView, id);
      if (avatarWidget == null) {
        break missingId;
      }

      id = R.id.liveSeatCenterticationHost;
      ShapeTvTextView hostCertificationText = ViewBindings.findChildViewById(rootView, id);
      if (hostCertificationText == null) {
        break missingId;
      }

      id = R.id.liveSeatDynamicEmojiView;
      SpiderDynamicEmojiView dynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicEmojiView == null) {
        break missingId;
      }

      id = R.id.liveSeatGameDesc;
      TextView gameDescText = ViewBindings.findChildViewById(rootView, id);
      if (gameDescText == null) {
        break missingId;
      }

      // The root itself is the seat layout, so this step has no lookup and no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-id
      // exception.
      ConstraintLayout seatLayout = (ConstraintLayout) rootView;

      id = R.id.liveSeatLeavingDesc;
      TextView leavingDescText = ViewBindings.findChildViewById(rootView, id);
      if (leavingDescText == null) {
        break missingId;
      }

      id = R.id.liveSeatLeavingMask;
      ImageView leavingMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (leavingMaskIcon == null) {
        break missingId;
      }

      id = R.id.liveSeatMiniGameCountDownView;
      LiveRoomOperationLandMineSeatView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.liveSeatReceiveGiftLayout;
      LiveFunModeReceiveGiftLayout receiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftLayout == null) {
        break missingId;
      }

      id = R.id.liveSeatSoundWave;
      HYEffectView soundWaveView = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      id = R.id.liveTvSeatIconStatus;
      LiveFunSeatStatusView seatStatusView = ViewBindings.findChildViewById(rootView, id);
      if (seatStatusView == null) {
        break missingId;
      }

      id = R.id.liveTvSeatLikeCount;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.liveTvSeatNickname;
      EmojiTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.playMethodEmotionView;
      LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (playMethodEmotionView == null) {
        break missingId;
      }

      id = R.id.tvSeatLikeStatus;
      TextView likeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (likeStatusText == null) {
        break missingId;
      }

      id = R.id.tvSeatNumber;
      FontTextView seatNumberText = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberText == null) {
        break missingId;
      }

      // rootView and seatLayout receive the same cast object. The arguments follow the
      // constructor's parameter order, not the order of the lookups above.
      LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding binding = new LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding((ConstraintLayout) rootView, charmView, landMineStatusEffect, patEffect, seatEffect, mvpIcon, singStatusIcon, avatarImage, crownImage, mainSofaImage, hostIcon, jockeyIcon, likeIcon, likeLayout, nicknameLayout, micDisabledIcon, animSvgaView, animView, avatarBorder, avatarWidget, hostCertificationText, dynamicEmojiView, gameDescText, seatLayout, leavingDescText, leavingMaskIcon, countDownView, receiveGiftLayout, soundWaveView, seatStatusView, likeCountText, nicknameText, playMethodEmotionView, likeStatusText, seatNumberText);
      MethodTracer.o(18794);
      return binding;
    }

    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message names the view, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Called before the throw so that the failure path also makes the closing call matched to the
    // opening one at the top of bind.
    MethodTracer.o(18794);
    throw e;
  }
}
