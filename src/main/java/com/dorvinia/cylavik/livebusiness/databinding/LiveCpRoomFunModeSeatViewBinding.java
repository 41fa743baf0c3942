/*
 * Binds the live_cp_room_fun_mode_seat_view layout, whose root is a ConstraintLayout, to 25 typed
 * fields: 23 views found beneath the root plus the root itself, stored as both rootLayout and
 * seatLayout. inflate creates the tree and calls bind. bind looks up each child id in a fixed
 * order, stops at the first one that is absent and throws NullPointerException naming that id;
 * otherwise it passes every view to the constructor. getRoot returns the root, and each public
 * method except the constructor and getRootLayout pairs MethodTracer.i and MethodTracer.o with its
 * own number on every exit.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatUserCityView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Every field is final and set once by the constructor; bind never builds a binding unless all 23
 * child lookups returned non-null.
 */
public final class LiveCpRoomFunModeSeatViewBinding implements ViewBinding {
  /**
   * This is the first id bind checks; if the layout lacks it, no other lookup runs and the error
   * names hyEffectViewPat.
   */
  @NonNull
  public final HYEffectView hyEffectViewPat;

  /**
   * Shares the HYEffectView type with hyEffectViewPat and liveSeatSoundWave; the three are told
   * apart only by their ids, so swapping ids in the layout would swap these fields without any
   * error.
   */
  @NonNull
  public final HYEffectView hyEffectViewSeatEffect;

  /**
   * Found by id ivCpRoomSeatAvatarBorder, separately from the GradientBorderLayout in
   * liveSeatAvatarBorder; both lookups must succeed.
   */
  @NonNull
  public final ImageView ivCpRoomSeatAvatarBorder;

  /**
   * One of four ImageView fields, with liveIvSeatHostIcon, liveLvSeatMicDisabled and
   * liveSeatLeavingMask, which are distinguished only by id.
   */
  @NonNull
  public final ImageView liveIvSeatAvatar;

  @NonNull
  public final ImageView liveIvSeatHostIcon;

  @NonNull
  public final LinearLayout liveLlSeatNickname;

  @NonNull
  public final ImageView liveLvSeatMicDisabled;

  @NonNull
  public final ManualLifecycleSvgaImageView liveSeatAnimSvgaView;

  @NonNull
  public final WalrusAnimView liveSeatAnimView;

  @NonNull
  public final GradientBorderLayout liveSeatAvatarBorder;

  @NonNull
  public final LiveAvatarWidgetView liveSeatAvatarWidget;

  @NonNull
  public final SpiderDynamicEmojiView liveSeatDynamicEmojiView;

  @NonNull
  public final TextView liveSeatGameDesc;

  /**
   * Not looked up: bind casts the root to ConstraintLayout and stores that same object here and in
   * rootLayout, so seatLayout == rootLayout for any binding made by bind.
   */
  @NonNull
  public final ConstraintLayout seatLayout;

  @NonNull
  public final TextView liveSeatLeavingDesc;

  @NonNull
  public final ImageView liveSeatLeavingMask;

  @NonNull
  public final LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;

  @NonNull
  public final HYEffectView liveSeatSoundWave;

  @NonNull
  public final LiveFunSeatStatusView liveTvSeatIconStatus;

  @NonNull
  public final EmojiTextView liveTvSeatNickname;

  @NonNull
  public final GenderAndAgeLayout liveUserGenderView;

  @NonNull
  public final LinearLayoutCompat llUserExtendInfo;

  @NonNull
  public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

  /**
   * Holds the same object as seatLayout when built by bind; getRootLayout and getRoot both return
   * it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the last id bind checks, so its absence is reported only after all 22 earlier lookups
   * succeed.
   */
  @NonNull
  public final LiveSeatUserCityView userCityView;

  /**
   * Takes 25 views in the order bind supplies them: the root first, then the children, with the
   * root repeated in 15th place for seatLayout. This order differs from the field declaration
   * order, and same-typed neighbours, such as the HYEffectView or ImageView parameters, are
   * matched only by position.
   */
  public LiveCpRoomFunModeSeatViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HYEffectView hyEffectViewPat, @NonNull HYEffectView hyEffectViewSeatEffect,
      @NonNull ImageView ivCpRoomSeatAvatarBorder, @NonNull ImageView liveIvSeatAvatar,
      @NonNull ImageView liveIvSeatHostIcon, @NonNull LinearLayout liveLlSeatNickname,
      @NonNull ImageView liveLvSeatMicDisabled,
      @NonNull ManualLifecycleSvgaImageView liveSeatAnimSvgaView,
      @NonNull WalrusAnimView liveSeatAnimView, @NonNull GradientBorderLayout liveSeatAvatarBorder,
      @NonNull LiveAvatarWidgetView liveSeatAvatarWidget,
      @NonNull SpiderDynamicEmojiView liveSeatDynamicEmojiView, @NonNull TextView liveSeatGameDesc,
      @NonNull ConstraintLayout seatLayout, @NonNull TextView liveSeatLeavingDesc,
      @NonNull ImageView liveSeatLeavingMask,
      @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
      @NonNull HYEffectView liveSeatSoundWave,
      @NonNull LiveFunSeatStatusView liveTvSeatIconStatus,
      @NonNull EmojiTextView liveTvSeatNickname, @NonNull GenderAndAgeLayout liveUserGenderView,
      @NonNull LinearLayoutCompat llUserExtendInfo,
      @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
      @NonNull LiveSeatUserCityView userCityView) {
    this.rootLayout = rootLayout;
    this.hyEffectViewPat = hyEffectViewPat;
    this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
    this.ivCpRoomSeatAvatarBorder = ivCpRoomSeatAvatarBorder;
    this.liveIvSeatAvatar = liveIvSeatAvatar;
    this.liveIvSeatHostIcon = liveIvSeatHostIcon;
    this.liveLlSeatNickname = liveLlSeatNickname;
    this.liveLvSeatMicDisabled = liveLvSeatMicDisabled;
    this.liveSeatAnimSvgaView = liveSeatAnimSvgaView;
    this.liveSeatAnimView = liveSeatAnimView;
    this.liveSeatAvatarBorder = liveSeatAvatarBorder;
    this.liveSeatAvatarWidget = liveSeatAvatarWidget;
    this.liveSeatDynamicEmojiView = liveSeatDynamicEmojiView;
    this.liveSeatGameDesc = liveSeatGameDesc;
    this.seatLayout = seatLayout;
    this.liveSeatLeavingDesc = liveSeatLeavingDesc;
    this.liveSeatLeavingMask = liveSeatLeavingMask;
    this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
    this.liveSeatSoundWave = liveSeatSoundWave;
    this.liveTvSeatIconStatus = liveTvSeatIconStatus;
    this.liveTvSeatNickname = liveTvSeatNickname;
    this.liveUserGenderView = liveUserGenderView;
    this.llUserExtendInfo = llUserExtendInfo;
    this.playMethodEmotionView = playMethodEmotionView;
    this.userCityView = userCityView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17722);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(17722);
    return root;
  }

  @NonNull
  public static LiveCpRoomFunModeSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17720);
    // attachToRoot is false, so parent only supplies layout params; attaching happens through
    // addView when attachToParent is true, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.live_cp_room_fun_mode_seat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveCpRoomFunModeSeatViewBinding binding = bind(root);
    MethodTracer.o(17720);
    return binding;
  }

  @NonNull
  public static LiveCpRoomFunModeSeatViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17721);
    // id is set just before each lookup, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup break straight to the shared error code below
    // instead of repeating it 23 times.
    missingId: {
      id = R.id.hyEffectViewPat;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the variable's type; a view with this id but another class throws
      // ClassCastException here instead of taking the missing-id path.
      HYEffectView hyEffectViewPat = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewPat == null) {
        break missingId;
      }

      id = R.id.hyEffectViewSeatEffect;
      HYEffectView hyEffectViewSeatEffect = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewSeatEffect == null) {
        break missingId;
      }

      id = R.id.ivCpRoomSeatAvatarBorder;
      ImageView ivCpRoomSeatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivCpRoomSeatAvatarBorder == null) {
        break missingId;
      }

      id = R.id.liveIvSeatAvatar;
      ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatAvatar == null) {
        break missingId;
      }

      id = R.id.liveIvSeatHostIcon;
      ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatHostIcon == null) {
        break missingId;
      }

      id = R.id.liveLlSeatNickname;
      LinearLayout liveLlSeatNickname = ViewBindings.findChildViewById(rootView, id);
      if (liveLlSeatNickname == null) {
        break missingId;
      }

      id = R.id.liveLvSeatMicDisabled;
      ImageView liveLvSeatMicDisabled = ViewBindings.findChildViewById(rootView, id);
      if (liveLvSeatMicDisabled == null) {
        break missingId;
      }

      id = R.id.liveSeatAnimSvgaView;
      ManualLifecycleSvgaImageView liveSeatAnimSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatAnimSvgaView == null) {
        break missingId;
      }

      id = R.id.liveSeatAnimView;
      WalrusAnimView liveSeatAnimView = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatAnimView == null) {
        break missingId;
      }

      id = R.id.liveSeatAvatarBorder;
      GradientBorderLayout liveSeatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatAvatarBorder == null) {
        break missingId;
      }

      id = R.id.liveSeatAvatarWidget;
      LiveAvatarWidgetView liveSeatAvatarWidget = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatAvatarWidget == null) {
        break missingId;
      }

      id = R.id.liveSeatDynamicEmojiView;
      SpiderDynamicEmojiView liveSeatDynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatDynamicEmojiView == null) {
        break missingId;
      }

      id = R.id.liveSeatGameDesc;
      TextView liveSeatGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatGameDesc == null) {
        break missingId;
      }

      // The root is cast only after 13 lookups succeed, so a root of another class surfaces as
      // ClassCastException only when those children are present; the cast comes before the
      // remaining 10 lookups.
      ConstraintLayout seatLayout = (ConstraintLayout) rootView;

      id = R.id.liveSeatLeavingDesc;
      TextView liveSeatLeavingDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatLeavingDesc == null) {
        break missingId;
      }

      id = R.id.liveSeatLeavingMask;
      ImageView liveSeatLeavingMask = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatLeavingMask == null) {
        break missingId;
      }

      id = R.id.liveSeatReceiveGiftLayout;
      LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatReceiveGiftLayout == null) {
        break missingId;
      }

      id = R.id.liveSeatSoundWave;
      HYEffectView liveSeatSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatSoundWave == null) {
        break missingId;
      }

      id = R.id.liveTvSeatIconStatus;
      LiveFunSeatStatusView liveTvSeatIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeatIconStatus == null) {
        break missingId;
      }

      id = R.id.liveTvSeatNickname;
      EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeatNickname == null) {
        break missingId;
      }

      id = R.id.liveUserGenderView;
      GenderAndAgeLayout liveUserGenderView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserGenderView == null) {
        break missingId;
      }

      id = R.id.llUserExtendInfo;
      LinearLayoutCompat llUserExtendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserExtendInfo == null) {
        break missingId;
      }

      id = R.id.playMethodEmotionView;
      LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (playMethodEmotionView == null) {
        break missingId;
      }

      id = R.id.userCityView;
      LiveSeatUserCityView userCityView = ViewBindings.findChildViewById(rootView, id);
      if (userCityView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null, which is what lets every field carry
      // @NonNull.
      LiveCpRoomFunModeSeatViewBinding binding = new LiveCpRoomFunModeSeatViewBinding(seatLayout, hyEffectViewPat, hyEffectViewSeatEffect, ivCpRoomSeatAvatarBorder, liveIvSeatAvatar, liveIvSeatHostIcon, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatDynamicEmojiView, liveSeatGameDesc, seatLayout, liveSeatLeavingDesc, liveSeatLeavingMask, liveSeatReceiveGiftLayout, liveSeatSoundWave, liveTvSeatIconStatus, liveTvSeatNickname, liveUserGenderView, llUserExtendInfo, playMethodEmotionView, userCityView);
      // Receives the same 17721 given to MethodTracer.i above, on this return and on the throw
      // below.
      MethodTracer.o(17721);
      return binding;
    }
    // Worked case: if only liveSeatSoundWave is absent, 16 lookups pass, the 17th breaks with id =
    // R.id.liveSeatSoundWave, and the message ends in id/liveSeatSoundWave.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is built and MethodTracer.o runs before the throw, so the caller gets a
    // NullPointerException whose message carries the resource name.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17721);
    throw exception;
  }
}
