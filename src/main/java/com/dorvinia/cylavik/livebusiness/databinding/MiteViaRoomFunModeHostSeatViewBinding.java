/*
 * Binds the child views of the live_dating_room_fun_mode_host_seat_view layout, whose root must be
 * a ConstraintLayout, into typed fields. inflate creates the layout as a separate root, sizes it
 * against the optional parent, and attaches it only when asked; bind then looks up each child by
 * id in a fixed order. The root is reachable three ways that all return the same object: getRoot,
 * getRootLayout and the contentLayout field. A missing child stops bind with a
 * NullPointerException naming that id, while a root of another class fails with
 * ClassCastException.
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

public final class MiteViaRoomFunModeHostSeatViewBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the view it was given; no binding exists for a
   * root of any other class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id charmViewEffect, not from an id named charmView.
   */
  @NonNull
  public final LiveLanmeBexCharmView charmView;

  @NonNull
  public final HYEffectView effectViewLandMineStatus;

  @NonNull
  public final HYEffectView hyEffectViewPat;

  @NonNull
  public final HYEffectView hyEffectViewSeatEffect;

  @NonNull
  public final ImageView liveIvSeatAvatar;

  @NonNull
  public final ImageView liveIvSeatCrownAvatarWidget;

  @NonNull
  public final ImageView liveIvSeatHostIcon;

  @NonNull
  public final ImageView liveIvSeatJockeyIcon;

  @NonNull
  public final ImageView liveIvSeatLikeIcon;

  @NonNull
  public final LinearLayout liveLlSeatLike;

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
   * Not a child lookup: bind sets this to the root itself, so it and rootView always refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView liveSeatLeavingDesc;

  @NonNull
  public final ImageView liveSeatLeavingMask;

  @NonNull
  public final LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView;

  @NonNull
  public final LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;

  @NonNull
  public final HYEffectView liveSeatSoundWave;

  @NonNull
  public final LiveFunSeatStatusView liveTvSeatIconStatus;

  @NonNull
  public final TextView liveTvSeatLikeCount;

  @NonNull
  public final EmojiTextView liveTvSeatNickname;

  @NonNull
  public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

  /**
   * Only assigns; several parameters share a type (four HYEffectView, seven ImageView, three
   * TextView, two ConstraintLayout), so the argument order in bind must match this list exactly or
   * views land in the wrong fields without a compile error.
   */
  public MiteViaRoomFunModeHostSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveLanmeBexCharmView charmView,
      @NonNull HYEffectView effectViewLandMineStatus, @NonNull HYEffectView hyEffectViewPat,
      @NonNull HYEffectView hyEffectViewSeatEffect, @NonNull ImageView liveIvSeatAvatar,
      @NonNull ImageView liveIvSeatCrownAvatarWidget, @NonNull ImageView liveIvSeatHostIcon,
      @NonNull ImageView liveIvSeatJockeyIcon, @NonNull ImageView liveIvSeatLikeIcon,
      @NonNull LinearLayout liveLlSeatLike, @NonNull LinearLayout liveLlSeatNickname,
      @NonNull ImageView liveLvSeatMicDisabled,
      @NonNull ManualLifecycleSvgaImageView liveSeatAnimSvgaView,
      @NonNull WalrusAnimView liveSeatAnimView, @NonNull GradientBorderLayout liveSeatAvatarBorder,
      @NonNull LiveAvatarWidgetView liveSeatAvatarWidget,
      @NonNull SpiderDynamicEmojiView liveSeatDynamicEmojiView,
      @NonNull TextView liveSeatGameDesc, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView liveSeatLeavingDesc, @NonNull ImageView liveSeatLeavingMask,
      @NonNull LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView,
      @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
      @NonNull HYEffectView liveSeatSoundWave, @NonNull LiveFunSeatStatusView liveTvSeatIconStatus,
      @NonNull TextView liveTvSeatLikeCount, @NonNull EmojiTextView liveTvSeatNickname,
      @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView) {
    this.rootView = rootView;
    this.charmView = charmView;
    this.effectViewLandMineStatus = effectViewLandMineStatus;
    this.hyEffectViewPat = hyEffectViewPat;
    this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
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
    this.contentLayout = contentLayout;
    this.liveSeatLeavingDesc = liveSeatLeavingDesc;
    this.liveSeatLeavingMask = liveSeatLeavingMask;
    this.liveSeatMiniGameCountDownView = liveSeatMiniGameCountDownView;
    this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
    this.liveSeatSoundWave = liveSeatSoundWave;
    this.liveTvSeatIconStatus = liveTvSeatIconStatus;
    this.liveTvSeatLikeCount = liveTvSeatLikeCount;
    this.liveTvSeatNickname = liveTvSeatNickname;
    this.playMethodEmotionView = playMethodEmotionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout and wraps it in the tracer pair; the result is the same object,
    // only widened to View.
    MethodTracer.i(17770);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(17770);
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the root with its ConstraintLayout type, so callers get it without a cast.
    return rootView;
  }

  @NonNull
  public static MiteViaRoomFunModeHostSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17768);
    // Passing false makes parent serve only for building layout params for the new root; the
    // returned view is the layout's own root, and parent may be null here.
    View root = inflater.inflate(R.layout.live_dating_room_fun_mode_host_seat_view, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups search the new hierarchy whether
    // or not it was attached.
    MiteViaRoomFunModeHostSeatViewBinding inflate = bind(root);
    MethodTracer.o(17768);
    return inflate;
  }

  @NonNull
  public static MiteViaRoomFunModeHostSeatViewBinding bind(@NonNull View rootView) {
    // Every exit, return or throw, calls MethodTracer.o with this same number.
    MethodTracer.i(17769);
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break jumps to the error code after this block with id still holding the lookup that
    // failed; if liveSeatSoundWave and liveTvSeatLikeCount are both missing, only
    // liveSeatSoundWave is reported because its break fires first.
    missingId: {
      id = R.id.charmViewEffect;
      // findChildViewById returns null when the root is not a ViewGroup, so a childless root fails
      // at this first lookup and the message names charmViewEffect.
      LiveLanmeBexCharmView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.effectViewLandMineStatus;
      // A view found under this id but of a class other than HYEffectView throws
      // ClassCastException at this assignment, not the missing-id exception; the same holds for
      // every typed lookup here.
      HYEffectView effectViewLandMineStatus = ViewBindings.findChildViewById(rootView, id);
      if (effectViewLandMineStatus == null) {
        break missingId;
      }

      id = R.id.hyEffectViewPat;
      HYEffectView hyEffectViewPat = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewPat == null) {
        break missingId;
      }

      id = R.id.hyEffectViewSeatEffect;
      HYEffectView hyEffectViewSeatEffect = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewSeatEffect == null) {
        break missingId;
      }

      id = R.id.liveIvSeatAvatar;
      ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatAvatar == null) {
        break missingId;
      }

      id = R.id.liveIvSeatCrownAvatarWidget;
      ImageView liveIvSeatCrownAvatarWidget = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatCrownAvatarWidget == null) {
        break missingId;
      }

      id = R.id.liveIvSeatHostIcon;
      ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatHostIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatJockeyIcon;
      ImageView liveIvSeatJockeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatJockeyIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatLikeIcon;
      ImageView liveIvSeatLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatLikeIcon == null) {
        break missingId;
      }

      id = R.id.liveLlSeatLike;
      LinearLayout liveLlSeatLike = ViewBindings.findChildViewById(rootView, id);
      if (liveLlSeatLike == null) {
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

      // The root is cast rather than searched for; since this sits after the liveSeatGameDesc
      // check, a root of the wrong class that also lacks an earlier view reports the missing id,
      // not the cast failure.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.liveSeatMiniGameCountDownView;
      LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatMiniGameCountDownView == null) {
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

      id = R.id.liveTvSeatLikeCount;
      TextView liveTvSeatLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeatLikeCount == null) {
        break missingId;
      }

      id = R.id.liveTvSeatNickname;
      EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeatNickname == null) {
        break missingId;
      }

      id = R.id.playMethodEmotionView;
      LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (playMethodEmotionView == null) {
        break missingId;
      }

      // All lookups succeeded; rootView is cast again for the rootView argument, which yields the
      // same object already held in contentLayout.
      MiteViaRoomFunModeHostSeatViewBinding binding = new MiteViaRoomFunModeHostSeatViewBinding((ConstraintLayout) rootView, charmView, effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatHostIcon, liveIvSeatJockeyIcon, liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatDynamicEmojiView, liveSeatGameDesc, contentLayout, liveSeatLeavingDesc, liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave, liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView);
      MethodTracer.o(17769);
      return binding;
    }
    // The cast above never assigns id, so id here always belongs to the lookup that broke out, and
    // getResourceName turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17769);
    throw nullPointerException;
  }
}
