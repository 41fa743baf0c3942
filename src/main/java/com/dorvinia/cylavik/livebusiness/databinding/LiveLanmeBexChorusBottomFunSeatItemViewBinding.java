/*
 * Binds the children of one bottom fun seat item layout so callers reach each view through a final
 * field instead of repeated lookups. inflate builds the view tree from the layout without
 * attaching it, adds the root to the parent only when asked, then hands the root to bind. bind
 * looks up each child by id in a fixed order and, once all are found, passes them with the root to
 * the constructor. The root also fills the seatRootLayout field, so two fields reference the same
 * ConstraintLayout. Each public method except the plain root accessor brackets its work with
 * MethodTracer enter and exit calls under its own number.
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
 * Each field is final and is set once by the constructor, so an instance stays tied to the one
 * view tree it was built from; bind is the factory that fills every field from a real tree.
 */
public final class LiveLanmeBexChorusBottomFunSeatItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes this same object as seatRootLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LiveLanmeBexCharmView charmView;

  @NonNull
  public final HYEffectView landMineStatusEffect;

  @NonNull
  public final HYEffectView patEffect;

  @NonNull
  public final HYEffectView seatEffect;

  @NonNull
  public final ImageView seatMvpIcon;

  @NonNull
  public final ImageView seatSingStatusIcon;

  @NonNull
  public final ImageView seatAvatar;

  @NonNull
  public final ImageView seatCrownIcon;

  @NonNull
  public final ImageView seatMainSofaIcon;

  @NonNull
  public final ImageView seatHostIcon;

  @NonNull
  public final ImageView seatJockeyIcon;

  @NonNull
  public final ImageView seatLikeIcon;

  @NonNull
  public final LinearLayout seatLikeLayout;

  @NonNull
  public final LinearLayout seatNicknameLayout;

  @NonNull
  public final ImageView seatMicDisabledIcon;

  @NonNull
  public final ManualLifecycleSvgaImageView seatAnimSvgaView;

  @NonNull
  public final WalrusAnimView seatAnimView;

  @NonNull
  public final GradientBorderLayout seatAvatarBorder;

  @NonNull
  public final LiveAvatarWidgetView seatAvatarWidget;

  @NonNull
  public final ShapeTvTextView seatCenterHostText;

  @NonNull
  public final SpiderDynamicEmojiView seatDynamicEmojiView;

  @NonNull
  public final TextView seatGameDescText;

  /**
   * Not found by id: bind casts the root itself, so this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout seatRootLayout;

  @NonNull
  public final TextView seatLeavingDescText;

  @NonNull
  public final ImageView seatLeavingMaskIcon;

  @NonNull
  public final LiveRoomOperationLandMineSeatView miniGameCountDownView;

  @NonNull
  public final LiveFunModeReceiveGiftLayout receiveGiftLayout;

  @NonNull
  public final HYEffectView soundWaveEffect;

  @NonNull
  public final LiveFunSeatStatusView seatIconStatusView;

  @NonNull
  public final TextView seatLikeCountText;

  @NonNull
  public final EmojiTextView seatNicknameText;

  @NonNull
  public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

  @NonNull
  public final TextView seatLikeStatusText;

  @NonNull
  public final FontTextView seatNumberText;

  /**
   * Stores each view as given without checking it; the NonNull annotations are a promise from the
   * caller, which bind keeps by breaking out of its block on any missing view before reaching this
   * constructor.
   */
  public LiveLanmeBexChorusBottomFunSeatItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveLanmeBexCharmView charmView, @NonNull HYEffectView landMineStatusEffect,
      @NonNull HYEffectView patEffect, @NonNull HYEffectView seatEffect,
      @NonNull ImageView seatMvpIcon, @NonNull ImageView seatSingStatusIcon,
      @NonNull ImageView seatAvatar, @NonNull ImageView seatCrownIcon,
      @NonNull ImageView seatMainSofaIcon, @NonNull ImageView seatHostIcon,
      @NonNull ImageView seatJockeyIcon, @NonNull ImageView seatLikeIcon,
      @NonNull LinearLayout seatLikeLayout, @NonNull LinearLayout seatNicknameLayout,
      @NonNull ImageView seatMicDisabledIcon, @NonNull ManualLifecycleSvgaImageView seatAnimSvgaView,
      @NonNull WalrusAnimView seatAnimView, @NonNull GradientBorderLayout seatAvatarBorder,
      @NonNull LiveAvatarWidgetView seatAvatarWidget, @NonNull ShapeTvTextView seatCenterHostText,
      @NonNull SpiderDynamicEmojiView seatDynamicEmojiView, @NonNull TextView seatGameDescText,
      @NonNull ConstraintLayout seatRootLayout, @NonNull TextView seatLeavingDescText,
      @NonNull ImageView seatLeavingMaskIcon,
      @NonNull LiveRoomOperationLandMineSeatView miniGameCountDownView,
      @NonNull LiveFunModeReceiveGiftLayout receiveGiftLayout,
      @NonNull HYEffectView soundWaveEffect, @NonNull LiveFunSeatStatusView seatIconStatusView,
      @NonNull TextView seatLikeCountText, @NonNull EmojiTextView seatNicknameText,
      @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
      @NonNull TextView seatLikeStatusText, @NonNull FontTextView seatNumberText) {
    this.rootView = rootView;
    this.charmView = charmView;
    this.landMineStatusEffect = landMineStatusEffect;
    this.patEffect = patEffect;
    this.seatEffect = seatEffect;
    this.seatMvpIcon = seatMvpIcon;
    this.seatSingStatusIcon = seatSingStatusIcon;
    this.seatAvatar = seatAvatar;
    this.seatCrownIcon = seatCrownIcon;
    this.seatMainSofaIcon = seatMainSofaIcon;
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
    this.seatCenterHostText = seatCenterHostText;
    this.seatDynamicEmojiView = seatDynamicEmojiView;
    this.seatGameDescText = seatGameDescText;
    this.seatRootLayout = seatRootLayout;
    this.seatLeavingDescText = seatLeavingDescText;
    this.seatLeavingMaskIcon = seatLeavingMaskIcon;
    this.miniGameCountDownView = miniGameCountDownView;
    this.receiveGiftLayout = receiveGiftLayout;
    this.soundWaveEffect = soundWaveEffect;
    this.seatIconStatusView = seatIconStatusView;
    this.seatLikeCountText = seatLikeCountText;
    this.seatNicknameText = seatNicknameText;
    this.playMethodEmotionView = playMethodEmotionView;
    this.seatLikeStatusText = seatLikeStatusText;
    this.seatNumberText = seatNumberText;
  }

  /**
   * Typed accessor for the root, so callers get the ConstraintLayout without a cast; getRoot wraps
   * this call.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Trace number 18771 belongs to getRoot; the exit call runs before the return so the trace is
    // closed on every call.
    MethodTracer.i(18771);
    ConstraintLayout result = getRootLayout();
    MethodTracer.o(18771);
    return result;
  }

  /**
   * Inflating with attachment off still lets the inflater take layout params from a non-null
   * parent, while the caller decides separately whether the root is attached.
   */
  @NonNull
  public static LiveLanmeBexChorusBottomFunSeatItemViewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Opens the trace for inflate; bind opens its own nested trace under a different number before
    // this one is closed.
    MethodTracer.i(18769);
    View root = inflater.inflate(R.layout.live_room_seating_chorus_bottom_fun_seat_item_view, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, because nothing
    // here checks the parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attachment, so a missing child still throws even though the
    // root has already been added to the parent.
    LiveLanmeBexChorusBottomFunSeatItemViewBinding targetBinding = bind(root);
    MethodTracer.o(18769);
    return targetBinding;
  }

  @NonNull
  public static LiveLanmeBexChorusBottomFunSeatItemViewBinding bind(@NonNull View rootView) {
    // Opens the trace for bind with number 18770; both the success return and the throw path below
    // close it.
    MethodTracer.i(18770);
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block gives one shared exit: any break skips the construction and falls through
    // to the error code after the block, instead of nesting one if per view.
    missingId: {
      // id is reassigned just before each lookup so that, on a break, it names exactly the view
      // that failed; when several views are absent, only the first in this order is reported, so
      // reordering the pairs changes the message.
      id = R.id.charmViewEffect;
      // findChildViewById returns null when no child of the root has the id; its generic result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException at this assignment.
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
      ImageView seatMvpIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatMvpIcon == null) {
        break missingId;
      }

      id = R.id.ivSeatSingStatus;
      ImageView seatSingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatSingStatusIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatAvatar;
      ImageView seatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatar == null) {
        break missingId;
      }

      id = R.id.liveIvSeatCrownAvatarWidget;
      ImageView seatCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatCrownIcon == null) {
        break missingId;
      }

      id = R.id.liveIvSeatEntMainSofa;
      ImageView seatMainSofaIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatMainSofaIcon == null) {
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
      ImageView seatMicDisabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatMicDisabledIcon == null) {
        break missingId;
      }

      id = R.id.liveSeatAnimSvgaView;
      ManualLifecycleSvgaImageView seatAnimSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (seatAnimSvgaView == null) {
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
      ShapeTvTextView seatCenterHostText = ViewBindings.findChildViewById(rootView, id);
      if (seatCenterHostText == null) {
        break missingId;
      }

      id = R.id.liveSeatDynamicEmojiView;
      SpiderDynamicEmojiView seatDynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (seatDynamicEmojiView == null) {
        break missingId;
      }

      id = R.id.liveSeatGameDesc;
      TextView seatGameDescText = ViewBindings.findChildViewById(rootView, id);
      if (seatGameDescText == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      ConstraintLayout seatRootLayout = (ConstraintLayout) rootView;

      id = R.id.liveSeatLeavingDesc;
      TextView seatLeavingDescText = ViewBindings.findChildViewById(rootView, id);
      if (seatLeavingDescText == null) {
        break missingId;
      }

      id = R.id.liveSeatLeavingMask;
      ImageView seatLeavingMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatLeavingMaskIcon == null) {
        break missingId;
      }

      id = R.id.liveSeatMiniGameCountDownView;
      LiveRoomOperationLandMineSeatView miniGameCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (miniGameCountDownView == null) {
        break missingId;
      }

      id = R.id.liveSeatReceiveGiftLayout;
      LiveFunModeReceiveGiftLayout receiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftLayout == null) {
        break missingId;
      }

      id = R.id.liveSeatSoundWave;
      HYEffectView soundWaveEffect = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveEffect == null) {
        break missingId;
      }

      id = R.id.liveTvSeatIconStatus;
      LiveFunSeatStatusView seatIconStatusView = ViewBindings.findChildViewById(rootView, id);
      if (seatIconStatusView == null) {
        break missingId;
      }

      id = R.id.liveTvSeatLikeCount;
      TextView seatLikeCountText = ViewBindings.findChildViewById(rootView, id);
      if (seatLikeCountText == null) {
        break missingId;
      }

      id = R.id.liveTvSeatNickname;
      EmojiTextView seatNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (seatNicknameText == null) {
        break missingId;
      }

      id = R.id.playMethodEmotionView;
      LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (playMethodEmotionView == null) {
        break missingId;
      }

      id = R.id.tvSeatLikeStatus;
      TextView seatLikeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (seatLikeStatusText == null) {
        break missingId;
      }

      id = R.id.tvSeatNumber;
      FontTextView seatNumberText = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberText == null) {
        break missingId;
      }

      // Every local is non-null at this point because each lookup above breaks out on null;
      // seatRootLayout is passed twice, once as the root and once as the seat root field.
      LiveLanmeBexChorusBottomFunSeatItemViewBinding resultBinding =  new LiveLanmeBexChorusBottomFunSeatItemViewBinding(seatRootLayout,
          charmView, landMineStatusEffect, patEffect, seatEffect, seatMvpIcon, seatSingStatusIcon,
          seatAvatar, seatCrownIcon, seatMainSofaIcon, seatHostIcon, seatJockeyIcon, seatLikeIcon,
          seatLikeLayout, seatNicknameLayout, seatMicDisabledIcon, seatAnimSvgaView, seatAnimView,
          seatAvatarBorder, seatAvatarWidget, seatCenterHostText, seatDynamicEmojiView,
          seatGameDescText, seatRootLayout, seatLeavingDescText, seatLeavingMaskIcon,
          miniGameCountDownView, receiveGiftLayout, soundWaveEffect, seatIconStatusView,
          seatLikeCountText, seatNicknameText, playMethodEmotionView, seatLikeStatusText,
          seatNumberText);
      // This exit pairs with the enter at the top of bind on the success path; the throw path has
      // its own matching exit below.
      MethodTracer.o(18770);
      return resultBinding;
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // that id into its full package, type and entry name for the message, and can itself throw
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, keeping the NonNull result.
    // For example, if liveSeatGameDesc is absent, the message names that id and no binding is
    // created.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace before throwing, so the enter with 18770 still has a matching exit when
    // binding fails.
    MethodTracer.o(18770);
    throw nullPointerException;
  }
}
