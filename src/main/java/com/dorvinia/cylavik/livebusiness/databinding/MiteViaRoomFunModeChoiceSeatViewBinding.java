/*
 * Gathers typed references to the thirteen child views of the
 * live_dating_room_fun_mode_choice_seat_view layout under one root. inflate puts that layout into
 * the given parent and binds on the parent, so the returned binding's root is the parent itself;
 * bind can also be used on a hierarchy that already exists. bind checks the views one at a time in
 * a fixed order and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaRoomFunModeChoiceSeatViewBinding implements ViewBinding {
  /**
   * Typed as View, so any view passed to bind, including the parent handed over by inflate, can
   * serve as the root.
   */
  @NonNull
  public final View rootView;

  /**
   * Filled from the id charmViewEffect, not from an id named charmView, so the layout must keep
   * that id for bind to succeed.
   */
  @NonNull
  public final LiveLanmeBexCharmView charmView;

  @NonNull
  public final HYEffectView effectViewSeatCap;

  @NonNull
  public final ImageView ivHeartSelectedFrame;

  @NonNull
  public final ImageView liveIvSeatAvatar;

  @NonNull
  public final ImageView liveIvSeatLikeIcon;

  @NonNull
  public final LinearLayout liveLlSeatLike;

  @NonNull
  public final LinearLayout liveLlSeatNickname;

  @NonNull
  public final ImageView liveLvSeatMicDisabled;

  @NonNull
  public final GradientBorderLayout liveSeatAvatarBorder;

  @NonNull
  public final FontTextView liveTvSeatIconStatus;

  @NonNull
  public final EmojiTextView liveTvSeatNickname;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final FontTextView tvSeatNumber;

  /**
   * Only assigns; several neighbouring parameters share a type (four ImageView, two LinearLayout,
   * two FontTextView), so swapping arguments would still compile but put views in the wrong
   * fields.
   */
  public MiteViaRoomFunModeChoiceSeatViewBinding(@NonNull View rootView,
      @NonNull LiveLanmeBexCharmView charmView, @NonNull HYEffectView effectViewSeatCap,
      @NonNull ImageView ivHeartSelectedFrame, @NonNull ImageView liveIvSeatAvatar,
      @NonNull ImageView liveIvSeatLikeIcon, @NonNull LinearLayout liveLlSeatLike,
      @NonNull LinearLayout liveLlSeatNickname, @NonNull ImageView liveLvSeatMicDisabled,
      @NonNull GradientBorderLayout liveSeatAvatarBorder,
      @NonNull FontTextView liveTvSeatIconStatus, @NonNull EmojiTextView liveTvSeatNickname,
      @NonNull TextView tvCharm, @NonNull FontTextView tvSeatNumber) {
    this.rootView = rootView;
    this.charmView = charmView;
    this.effectViewSeatCap = effectViewSeatCap;
    this.ivHeartSelectedFrame = ivHeartSelectedFrame;
    this.liveIvSeatAvatar = liveIvSeatAvatar;
    this.liveIvSeatLikeIcon = liveIvSeatLikeIcon;
    this.liveLlSeatLike = liveLlSeatLike;
    this.liveLlSeatNickname = liveLlSeatNickname;
    this.liveLvSeatMicDisabled = liveLvSeatMicDisabled;
    this.liveSeatAvatarBorder = liveSeatAvatarBorder;
    this.liveTvSeatIconStatus = liveTvSeatIconStatus;
    this.liveTvSeatNickname = liveTvSeatNickname;
    this.tvCharm = tvCharm;
    this.tvSeatNumber = tvSeatNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteViaRoomFunModeChoiceSeatViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // MethodTracer.o is called with the same number on both the throw path and the return path.
    MethodTracer.i(17765);
    // Checked by hand because the annotation alone does not reject null at run time; the throw
    // happens before the layout is inflated.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(17765);
      throw nullPointerException;
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent and returns
    // parent, which is why bind is given parent directly.
    inflater.inflate(R.layout.live_dating_room_fun_mode_choice_seat_view, parent);
    MiteViaRoomFunModeChoiceSeatViewBinding bind = bind(parent);
    MethodTracer.o(17765);
    return bind;
  }

  @NonNull
  public static MiteViaRoomFunModeChoiceSeatViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17766);
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id
    // unchanged; if liveTvSeatNickname and tvCharm are both missing, the break at
    // liveTvSeatNickname runs first and tvCharm is never looked up.
    missingId: {
      id = R.id.charmViewEffect;
      // findChildViewById returns its result as whatever type the variable declares, so a view
      // that has the id but a different class fails here with ClassCastException rather than with
      // the missing-id message.
      LiveLanmeBexCharmView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
        break missingId;
      }

      id = R.id.effectViewSeatCap;
      HYEffectView effectViewSeatCap = ViewBindings.findChildViewById(rootView, id);
      if (effectViewSeatCap == null) {
        break missingId;
      }

      id = R.id.ivHeartSelectedFrame;
      ImageView ivHeartSelectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartSelectedFrame == null) {
        break missingId;
      }

      id = R.id.liveIvSeatAvatar;
      ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSeatAvatar == null) {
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

      id = R.id.liveSeatAvatarBorder;
      GradientBorderLayout liveSeatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (liveSeatAvatarBorder == null) {
        break missingId;
      }

      id = R.id.liveTvSeatIconStatus;
      FontTextView liveTvSeatIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeatIconStatus == null) {
        break missingId;
      }

      id = R.id.liveTvSeatNickname;
      EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
      if (liveTvSeatNickname == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvSeatNumber;
      FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view.
      MiteViaRoomFunModeChoiceSeatViewBinding binding = new MiteViaRoomFunModeChoiceSeatViewBinding(
          rootView, charmView, effectViewSeatCap, ivHeartSelectedFrame, liveIvSeatAvatar,
          liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled,
          liveSeatAvatarBorder, liveTvSeatIconStatus, liveTvSeatNickname, tvCharm, tvSeatNumber);
      MethodTracer.o(17766);
      return binding;
    }
    // getResourceName maps the failed id to its resource name, such as one ending in
    // id/tvSeatNumber, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17766);
    throw nullPointerException;
  }
}
