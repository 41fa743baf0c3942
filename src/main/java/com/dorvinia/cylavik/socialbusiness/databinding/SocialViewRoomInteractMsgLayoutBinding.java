/*
 * View binding for the room interact message layout, whose RelativeLayout root holds a wave effect
 * view, a lock icon, a room picture, a guest avatar RecyclerView, a join button and two text
 * views. inflate() inflates the layout and hands the root to bind(). bind() finds each child by id
 * and passes them all to the constructor; a missing child ends in a NullPointerException that
 * names it. Every method except the constructor and getRootLayout wraps its body in MethodTracer.i
 * and MethodTracer.o calls that carry that method's own number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewRoomInteractMsgLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HYEffectView effectViewLivingWave;

  @NonNull
  public final IconFontTextView iconLock;

  @NonNull
  public final ImageView ivRoomPic;

  @NonNull
  public final RecyclerView rvGuestUserAvatar;

  @NonNull
  public final ShapeTvTextView tvJoinView;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomOnlinePeople;

  /**
   * Stores the views exactly as passed, without checking them; bind() is the path that makes sure
   * every argument was found.
   */
  public SocialViewRoomInteractMsgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HYEffectView effectViewLivingWave, @NonNull IconFontTextView iconLock,
      @NonNull ImageView ivRoomPic, @NonNull RecyclerView rvGuestUserAvatar,
      @NonNull ShapeTvTextView tvJoinView, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomOnlinePeople) {
    this.rootView = rootView;
    this.effectViewLivingWave = effectViewLivingWave;
    this.iconLock = iconLock;
    this.ivRoomPic = ivRoomPic;
    this.rvGuestUserAvatar = rvGuestUserAvatar;
    this.tvJoinView = tvJoinView;
    this.tvRoomName = tvRoomName;
    this.tvRoomOnlinePeople = tvRoomOnlinePeople;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23903);
    // Returns the same object as getRootLayout, widened to View to meet the ViewBinding contract.
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(23903);
    return layout;
  }

  @NonNull
  public static SocialViewRoomInteractMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23901);
    // The layout is always inflated unattached and only then added by hand, so the parent still
    // supplies layout params; with attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.social_view_room_interact_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewRoomInteractMsgLayoutBinding  binding= bind(root);
    MethodTracer.o(23901);
    return binding; }

  
  @NonNull
  public static SocialViewRoomInteractMsgLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.i(23902);
    // id holds the last looked-up id, so the failure path can name the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first gap, so if both iconLock and
    // tvRoomName are missing, only iconLock is reported.
    missingId: {
      id = R.id.effectViewLivingWave;
      HYEffectView effectViewLivingWave = ViewBindings.findChildViewById(rootView, id);
      if (effectViewLivingWave == null) {
        break missingId;
      }

      id = R.id.iconLock;
      IconFontTextView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.ivRoomPic;
      ImageView ivRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomPic == null) {
        break missingId;
      }

      id = R.id.rvGuestUserAvatar;
      RecyclerView rvGuestUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvGuestUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvJoinView;
      ShapeTvTextView tvJoinView = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinView == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomOnlinePeople;
      TextView tvRoomOnlinePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomOnlinePeople == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child was found.
      SocialViewRoomInteractMsgLayoutBinding  binding =new SocialViewRoomInteractMsgLayoutBinding((RelativeLayout) rootView,
          effectViewLivingWave, iconLock, ivRoomPic, rvGuestUserAvatar, tvJoinView, tvRoomName,
          tvRoomOnlinePeople);
      MethodTracer.o(23902);
      return binding; }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing tvRoomName gives a message ending in id/tvRoomName.
    String missingId = rootView.getResources().getResourceName(id);
    MethodTracer.o(23902);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId)); 
  }
}
