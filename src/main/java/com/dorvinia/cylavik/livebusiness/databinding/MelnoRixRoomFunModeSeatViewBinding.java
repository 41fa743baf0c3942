/*
 * Holds typed references to the id-bearing children of the fun-mode seat layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, then passes the root to bind. bind looks up each child by id in
 * a fixed order and either returns a binding with every looked-up child non-null or throws naming
 * the first id it could not find. All fields are final, so one binding describes one inflated tree
 * for its lifetime.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Implements ViewBinding so generic code can reach the root through getRoot; the other members
 * expose individual children.
 */
public final class MelnoRixRoomFunModeSeatViewBinding implements ViewBinding {
  /**
   * bind stores the same object here and in liveSeatLayout, so both fields point at one view.
   */
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.charmViewEffect, an id that does not match this field's name, so renaming
   * that id in the layout means updating bind as well.
   */
  public final LiveLanmeBexCharmView charmView;

  public final HYEffectView effectViewLandMineStatus;

  public final HYEffectView hyEffectViewPat;

  public final HYEffectView hyEffectViewSeatEffect;

  public final HYEffectView hyEffectViewSingingWave;

  public final ImageView ivSeatMvp;

  public final ImageView ivSeatSingStatus;

  public final ImageView liveIvSeatAvatar;

  public final ImageView liveIvSeatCrownAvatarWidget;

  public final ImageView liveIvSeatEntMainSofa;

  public final ImageView liveIvSeatHostIcon;

  public final ImageView liveIvSeatJockeyIcon;

  public final ImageView liveIvSeatLikeIcon;

  public final LinearLayout liveLlSeatLike;

  public final LinearLayout liveLlSeatNickname;

  public final ImageView liveLvSeatMicDisabled;

  public final ManualLifecycleSvgaImageView liveSeatAnimSvgaView;

  public final WalrusAnimView liveSeatAnimView;

  public final GradientBorderLayout liveSeatAvatarBorder;

  public final LiveAvatarWidgetView liveSeatAvatarWidget;

  public final ShapeTvTextView liveSeatCenterticationHost;

  public final SpiderDynamicEmojiView liveSeatDynamicEmojiView;

  public final TextView liveSeatGameDesc;

  /**
   * Not filled by a child lookup: bind casts the root view into it, so it is the same instance as
   * rootView.
   */
  public final ConstraintLayout liveSeatLayout;

  public final TextView liveSeatLeavingDesc;

  public final ImageView liveSeatLeavingMask;

  public final LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView;

  public final LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;

  public final HYEffectView liveSeatSoundWave;

  public final LiveFunSeatStatusView liveTvSeatIconStatus;

  public final TextView liveTvSeatLikeCount;

  public final EmojiTextView liveTvSeatNickname;

  public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

  public final TextView tvSeatLikeStatus;

  public final FontTextView tvSeatNumber;

  /**
   * Stores each reference as given with no null checks; bind is the path that makes every argument
   * non-null, so code calling this directly carries that duty. Arguments must stay in exactly this
   * order, since many neighbouring parameters share a type (several ImageView and HYEffectView in
   * a row) and a swapped pair would still compile.
   */
  public MelnoRixRoomFunModeSeatViewBinding(ConstraintLayout rootView,
      LiveLanmeBexCharmView charmView, HYEffectView effectViewLandMineStatus,
      HYEffectView hyEffectViewPat, HYEffectView hyEffectViewSeatEffect,
      HYEffectView hyEffectViewSingingWave, ImageView ivSeatMvp,
      ImageView ivSeatSingStatus, ImageView liveIvSeatAvatar,
      ImageView liveIvSeatCrownAvatarWidget, ImageView liveIvSeatEntMainSofa,
      ImageView liveIvSeatHostIcon, ImageView liveIvSeatJockeyIcon,
      ImageView liveIvSeatLikeIcon, LinearLayout liveLlSeatLike,
      LinearLayout liveLlSeatNickname, ImageView liveLvSeatMicDisabled,
      ManualLifecycleSvgaImageView liveSeatAnimSvgaView,
      WalrusAnimView liveSeatAnimView, GradientBorderLayout liveSeatAvatarBorder,
      LiveAvatarWidgetView liveSeatAvatarWidget,
      ShapeTvTextView liveSeatCenterticationHost,
      SpiderDynamicEmojiView liveSeatDynamicEmojiView, TextView liveSeatGameDesc,
      ConstraintLayout liveSeatLayout, TextView liveSeatLeavingDesc,
      ImageView liveSeatLeavingMask,
      LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView,
      LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
      HYEffectView liveSeatSoundWave, LiveFunSeatStatusView liveTvSeatIconStatus,
      TextView liveTvSeatLikeCount, EmojiTextView liveTvSeatNickname,
      LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
      TextView tvSeatLikeStatus, FontTextView tvSeatNumber) {
    this.rootView = rootView;
    this.charmView = charmView;
    this.effectViewLandMineStatus = effectViewLandMineStatus;
    this.hyEffectViewPat = hyEffectViewPat;
    this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
    this.hyEffectViewSingingWave = hyEffectViewSingingWave;
    this.ivSeatMvp = ivSeatMvp;
    this.ivSeatSingStatus = ivSeatSingStatus;
    this.liveIvSeatAvatar = liveIvSeatAvatar;
    this.liveIvSeatCrownAvatarWidget = liveIvSeatCrownAvatarWidget;
    this.liveIvSeatEntMainSofa = liveIvSeatEntMainSofa;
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
    this.liveSeatCenterticationHost = liveSeatCenterticationHost;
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
    this.playMethodEmotionView = playMethodEmotionView;
    this.tvSeatLikeStatus = tvSeatLikeStatus;
    this.tvSeatNumber = tvSeatNumber;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type for callers that need layout-specific
   * methods; getRoot delegates here.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    // The entry and exit calls take the same number, and the exit runs before the return so every
    // entry on this path is matched.
    MethodTracer.i(19061);
    ConstraintLayout rootView = getRootLayout();
    MethodTracer.o(19061);
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it;
   * with false, parent may still be passed so the inflater can build layout params from it.
   */
  public static MelnoRixRoomFunModeSeatViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19059);
    // Attachment is always off here because inflating with attachment on returns the parent
    // instead of the layout root, and bind needs the root to cast it to ConstraintLayout; the
    // attach is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.live_sing_room_fun_mode_seat_view, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if bind then throws for a missing id the view remains
      // in parent.
      parent.addView(root);
    }
    MelnoRixRoomFunModeSeatViewBinding bind = bind(root);
    MethodTracer.o(19059);
    return bind;
  }

  /**
   * Works on any already-inflated tree; rootView must be a ConstraintLayout whose descendants
   * carry every id checked below, otherwise this throws.
   */
  public static MelnoRixRoomFunModeSeatViewBinding bind(View rootView) {
    // This entry call is matched by an exit call on both the success return and the throw at the
    // end.
    MethodTracer.i(19060);
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error code after it; only a run in which
    // every lookup succeeds reaches the return inside.
    missingId: {
    id = R.id.charmViewEffect;
    // findChildViewById's result is cast to the assignment's type, so a view that has this id but
    // a different class throws ClassCastException here instead of yielding null.
    LiveLanmeBexCharmView charmView = ViewBindings.findChildViewById(rootView, id);
    if (charmView == null) {
      break missingId;
    }

    id = R.id.effectViewLandMineStatus;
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

    id = R.id.hyEffectViewSingingWave;
    HYEffectView hyEffectViewSingingWave = ViewBindings.findChildViewById(rootView, id);
    if (hyEffectViewSingingWave == null) {
      break missingId;
    }

    id = R.id.ivSeatMvp;
    ImageView ivSeatMvp = ViewBindings.findChildViewById(rootView, id);
    if (ivSeatMvp == null) {
      break missingId;
    }

    id = R.id.ivSeatSingStatus;
    ImageView ivSeatSingStatus = ViewBindings.findChildViewById(rootView, id);
    if (ivSeatSingStatus == null) {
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

    id = R.id.liveIvSeatEntMainSofa;
    ImageView liveIvSeatEntMainSofa = ViewBindings.findChildViewById(rootView, id);
    if (liveIvSeatEntMainSofa == null) {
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

    id = R.id.liveSeatCenterticationHost;
    ShapeTvTextView liveSeatCenterticationHost = ViewBindings.findChildViewById(rootView, id);
    if (liveSeatCenterticationHost == null) {
      break missingId;
    }

    id = R.id.liveSeatDynamicEmojiView;
    SpiderDynamicEmojiView liveSeatDynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
    if (liveSeatDynamicEmojiView == null) {
      break missingId;
    }

    // Lookups run in this order and the first missing one wins: if both liveSeatGameDesc and
    // tvSeatNumber were absent, id would hold R.id.liveSeatGameDesc at the break and only that
    // name would appear in the message.
    id = R.id.liveSeatGameDesc;
    TextView liveSeatGameDesc = ViewBindings.findChildViewById(rootView, id);
    if (liveSeatGameDesc == null) {
      break missingId;
    }

    // The root itself serves as liveSeatLayout, so it is cast rather than looked up and gets no
    // null check; a root of any other class throws ClassCastException here, only after every
    // lookup above has passed.
    ConstraintLayout liveSeatLayout = (ConstraintLayout) rootView;

    // Lookups resume after the root cast; their order only decides which id gets reported when
    // several are missing.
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

    id = R.id.tvSeatLikeStatus;
    TextView tvSeatLikeStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvSeatLikeStatus == null) {
      break missingId;
    }

    id = R.id.tvSeatNumber;
    FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvSeatNumber == null) {
      break missingId;
    }

    // liveSeatLayout is passed twice, once as the root and once as its own field, because both
    // name the same view.
    MelnoRixRoomFunModeSeatViewBinding viewBinding = new MelnoRixRoomFunModeSeatViewBinding(
        liveSeatLayout,
        charmView, effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, hyEffectViewSingingWave, ivSeatMvp,
        ivSeatSingStatus, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatEntMainSofa, liveIvSeatHostIcon,
        liveIvSeatJockeyIcon, liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled,
        liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatCenterticationHost,
        liveSeatDynamicEmojiView, liveSeatGameDesc, liveSeatLayout, liveSeatLeavingDesc, liveSeatLeavingMask,
        liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave, liveTvSeatIconStatus,
        liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView, tvSeatLikeStatus, tvSeatNumber);
    MethodTracer.o(19060);
    return viewBinding;
    }
    // Reached only after a break; getResourceName turns the failed id into its full resource name,
    // so a missing tvSeatNumber gives a message ending in id/tvSeatNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for an absent view; nothing has been
    // dereferenced as null at this point.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace before throwing so the entry at the top is also matched on the failure
    // path.
    MethodTracer.o(19060);
    throw nullPointerException;
  }
}
