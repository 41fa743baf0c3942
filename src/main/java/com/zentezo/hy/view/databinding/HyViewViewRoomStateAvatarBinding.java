/*
 * View binding for a room state avatar layout with three effect views, an avatar image, an online
 * icon, a state row and a name text. inflate inflates the layout into the given parent, attaching
 * it, and binds against that parent. bind finds the seven required children in a fixed order and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * that names the first missing resource id.
 */
package com.zentezo.hy.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareCircleImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.view.R;

/**
 * Generated class from layout hy_view_view_room_state_avatar.xml.
 */
public final class HyViewViewRoomStateAvatarBinding implements ViewBinding {
  /**
   * The view that bind was called on, which after inflate is the parent the layout was attached
   * to.
   */
  @NonNull
  public final View rootView;

  /**
   * The binding field names differ from the resource ids looked up in bind, for example
   * avatarWidget is found by hyEffectViewAvatarWidget.
   */
  @NonNull
  public final HYEffectView avatarWidget;

  @NonNull
  public final HYEffectView iconLivingWave;

  @NonNull
  public final HYEffectView livingBg;

  @NonNull
  public final BasicFeedSizeAwareCircleImageView avatar;

  @NonNull
  public final AppCompatImageView iconOnline;

  @NonNull
  public final LinearLayout roomState;

  @NonNull
  public final TextView name;

  public HyViewViewRoomStateAvatarBinding(@NonNull View rootView,
      @NonNull HYEffectView avatarWidget, @NonNull HYEffectView iconLivingWave,
      @NonNull HYEffectView livingBg, @NonNull BasicFeedSizeAwareCircleImageView avatar,
      @NonNull AppCompatImageView iconOnline, @NonNull LinearLayout roomState,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatarWidget = avatarWidget;
    this.iconLivingWave = iconLivingWave;
    this.livingBg = livingBg;
    this.avatar = avatar;
    this.iconOnline = iconOnline;
    this.roomState = roomState;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HyViewViewRoomStateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(38513);
    // A null parent fails fast with the message "parent" before anything is inflated.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(38513);
      throw exception;
    }
    // The two-argument inflate attaches the layout to parent, so the parent becomes the binding
    // root below.
    inflater.inflate(R.layout.hy_view_view_room_state_avatar, parent);
    HyViewViewRoomStateAvatarBinding binding = bind(parent);
    MethodTracer.o(38513);
    return binding;
  }

  @NonNull
  public static HyViewViewRoomStateAvatarBinding bind(@NonNull View rootView) {
    MethodTracer.i(38514);
    int id;
    // `id` is updated before each lookup, so a break exits with the id of the first child that was
    // not found.
    missingId: {
      // The children are searched in this fixed order, so a layout lacking several views reports
      // only the earliest one, for example hyEffectViewLivingBg when both it and tvName are
      // absent.
      id = R.id.hyEffectViewAvatarWidget;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id.
      HYEffectView avatarWidget = ViewBindings.findChildViewById(rootView, id);
      if (avatarWidget == null) {
        break missingId;
      }

      id = R.id.hyEffectViewIconLivingWave;
      HYEffectView iconLivingWave = ViewBindings.findChildViewById(rootView, id);
      if (iconLivingWave == null) {
        break missingId;
      }

      id = R.id.hyEffectViewLivingBg;
      HYEffectView livingBg = ViewBindings.findChildViewById(rootView, id);
      if (livingBg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      BasicFeedSizeAwareCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivIconOnline;
      AppCompatImageView iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      id = R.id.llRoomState;
      LinearLayout roomState = ViewBindings.findChildViewById(rootView, id);
      if (roomState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as their lookups and field declarations.
      HyViewViewRoomStateAvatarBinding binding = new HyViewViewRoomStateAvatarBinding(rootView, avatarWidget, iconLivingWave, livingBg, avatar, iconOnline, roomState, name);
      MethodTracer.o(38514);
      return binding;
    }
    // getResourceName turns the numeric id left by the break into a readable name for the
    // exception message.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    MethodTracer.o(38514);
    throw exception;
  }
}
