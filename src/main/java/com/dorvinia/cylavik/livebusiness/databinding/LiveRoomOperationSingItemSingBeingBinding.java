/*
 * Holds typed references to the root of the live_room_operation_sing_item_sing_being layout and
 * thirteen children. These include an effect view, an icon-font arrow, a circular avatar, a
 * mic-seat avatar view, seven TextViews and two plain views. The single inflate overload inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind fetches each child by id in a fixed order and returns the binding only when every one
 * is found; otherwise it throws a NullPointerException naming the first missing id. Each method
 * brackets its work with MethodTracer.i and MethodTracer.o sharing one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.roomStateAvatar.ui.widget.CommonMicSeatStateAvatarView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomOperationSingItemSingBeingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HYEffectView hyEffectViewIconLivingWave;

  @NonNull
  public final IconFontTextView iftvArrowIcon;

  @NonNull
  public final CircleImageView ivOrderAvatar;

  @NonNull
  public final CommonMicSeatStateAvatarView micSeatStateAvatarView;

  @NonNull
  public final TextView tvEndSong;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongList;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSingingArea;

  @NonNull
  public final View viewSongList;

  /**
   * Copies the views into the final fields without any checks. bind is the usual caller and passes
   * them in this same order.
   */
  public LiveRoomOperationSingItemSingBeingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HYEffectView hyEffectViewIconLivingWave, @NonNull IconFontTextView iftvArrowIcon,
      @NonNull CircleImageView ivOrderAvatar,
      @NonNull CommonMicSeatStateAvatarView micSeatStateAvatarView, @NonNull TextView tvEndSong,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderName,
      @NonNull TextView tvSingerName, @NonNull TextView tvSongList, @NonNull TextView tvSongName,
      @NonNull TextView tvTitle, @NonNull View viewSingingArea, @NonNull View viewSongList) {
    this.rootView = rootView;
    this.hyEffectViewIconLivingWave = hyEffectViewIconLivingWave;
    this.iftvArrowIcon = iftvArrowIcon;
    this.ivOrderAvatar = ivOrderAvatar;
    this.micSeatStateAvatarView = micSeatStateAvatarView;
    this.tvEndSong = tvEndSong;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderName = tvOrderName;
    this.tvSingerName = tvSingerName;
    this.tvSongList = tvSongList;
    this.tvSongName = tvSongName;
    this.tvTitle = tvTitle;
    this.viewSingingArea = viewSingingArea;
    this.viewSongList = viewSongList;
  }

  /**
   * Gives the root as a ConstraintLayout; getRoot returns this same object, typed as a View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Only traces and delegates to getRootLayout.
    MethodTracer.i(18543);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18543);
    return layout;
  }

  /**
   * This class offers only this inflate form, so callers always pass a parent, which may be null,
   * and an attach flag.
   */
  @NonNull
  public static LiveRoomOperationSingItemSingBeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18541);
    // attachToRoot is always false here, so the returned view is the layout root and the parent
    // only supplies layout params. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.live_room_operation_sing_item_sing_being, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationSingItemSingBeingBinding binding = bind(root);
    MethodTracer.o(18541);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingItemSingBeingBinding bind(@NonNull View rootView) {
    MethodTracer.i(18542);
    int id;
    // Every lookup first stores its id. A break therefore leaves id holding the one that was not
    // found.
    missingId: {
      id = R.id.hyEffectViewIconLivingWave;
      // The lookup is generic and casts on assignment. A child with this id but a class other than
      // HYEffectView throws ClassCastException instead of breaking out.
      HYEffectView hyEffectViewIconLivingWave = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewIconLivingWave == null) {
        break missingId;
      }

      id = R.id.iftvArrowIcon;
      IconFontTextView iftvArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (iftvArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivOrderAvatar;
      // The avatar must be a CircleImageView from the de.hdodenhof circleimageview library, or the
      // cast on assignment fails.
      CircleImageView ivOrderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAvatar == null) {
        break missingId;
      }

      id = R.id.micSeatStateAvatarView;
      CommonMicSeatStateAvatarView micSeatStateAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (micSeatStateAvatarView == null) {
        break missingId;
      }

      id = R.id.tvEndSong;
      TextView tvEndSong = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSong == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvSingerName;
      TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerName == null) {
        break missingId;
      }

      id = R.id.tvSongList;
      TextView tvSongList = ViewBindings.findChildViewById(rootView, id);
      if (tvSongList == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSingingArea;
      View viewSingingArea = ViewBindings.findChildViewById(rootView, id);
      if (viewSingingArea == null) {
        break missingId;
      }

      id = R.id.viewSongList;
      // viewSingingArea and viewSongList are plain Views, so any class with these ids passes; only
      // absence breaks out.
      View viewSongList = ViewBindings.findChildViewById(rootView, id);
      if (viewSongList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The arguments follow the constructor's order,
      // thirteen children after the root.
      LiveRoomOperationSingItemSingBeingBinding binding = new LiveRoomOperationSingItemSingBeingBinding((ConstraintLayout) rootView, hyEffectViewIconLivingWave, iftvArrowIcon,
          ivOrderAvatar, micSeatStateAvatarView, tvEndSong, tvOrderDesc, tvOrderName, tvSingerName,
          tvSongList, tvSongName, tvTitle, viewSingingArea, viewSongList);
      MethodTracer.o(18542);
      return binding;
    }
    // Runs only after a break. getResourceName turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit call precedes the throw, so the failing path is still paired with the
    // MethodTracer.i at entry.
    MethodTracer.o(18542);
    throw e;
  }
}
