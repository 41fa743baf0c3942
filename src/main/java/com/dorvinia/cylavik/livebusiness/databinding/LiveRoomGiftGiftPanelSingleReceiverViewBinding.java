/*
 * Binds the single-receiver gift panel layout to typed fields. inflate builds the view tree from
 * its layout resource and hands the root to bind, which looks up each required child by id and
 * passes them all to the constructor. The root is held twice, as rootView and as
 * rlGiftReceiverInfo, because the layout's info container is the root itself. A missing child
 * stops the lookup and raises a NullPointerException naming that id, so a caller gets either every
 * field filled or no binding at all.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomGiftGiftPanelSingleReceiverViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HYEffectView hyEffectViewCertificationLabel;

  @NonNull
  public final CircleImageView ivGiftReceiverAvatar;

  /**
   * Refers to the same RelativeLayout as rootView, because bind casts the root into this slot
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlGiftReceiverInfo;

  @NonNull
  public final TextView tvGiftSendTips;

  @NonNull
  public final TextView tvReceiverHomePage;

  @NonNull
  public final TextView tvReceiverNickname;

  @NonNull
  public final TextView tvReceiverVoiceLine;

  public LiveRoomGiftGiftPanelSingleReceiverViewBinding(@NonNull RelativeLayout rootView,
      @NonNull HYEffectView hyEffectViewCertificationLabel,
      @NonNull CircleImageView ivGiftReceiverAvatar, @NonNull RelativeLayout rlGiftReceiverInfo,
      @NonNull TextView tvGiftSendTips, @NonNull TextView tvReceiverHomePage,
      @NonNull TextView tvReceiverNickname, @NonNull TextView tvReceiverVoiceLine) {
    this.rootView = rootView;
    this.hyEffectViewCertificationLabel = hyEffectViewCertificationLabel;
    this.ivGiftReceiverAvatar = ivGiftReceiverAvatar;
    this.rlGiftReceiverInfo = rlGiftReceiverInfo;
    this.tvGiftSendTips = tvGiftSendTips;
    this.tvReceiverHomePage = tvReceiverHomePage;
    this.tvReceiverNickname = tvReceiverNickname;
    this.tvReceiverVoiceLine = tvReceiverVoiceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Each exit from this method and the others here passes the same number to MethodTracer.o as
    // was passed to MethodTracer.i on entry.
    MethodTracer.i(18209);
    RelativeLayout root = this.rootView;
    MethodTracer.o(18209);
    return root;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelSingleReceiverViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18207);
    // Inflating with attachToRoot false still lets the inflater take layout params from parent,
    // while the line below does the adding; when attachToParent is true, parent must not be null.
    View view = inflater.inflate(R.layout.live_room_gift_gift_panel_single_receiver_view, parent,
        false);
    if (attachToParent) {
      parent.addView(view);
    }

    LiveRoomGiftGiftPanelSingleReceiverViewBinding binding
        = bind(view);
    MethodTracer.o(18207);
    return binding;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelSingleReceiverViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(18208);
    // Holds the id of the first required view not found; it is set only on the failure branches
    // that fall through to the exception below.
    int missingId;
    HYEffectView hyEffectViewCertificationLabel = ViewBindings.findChildViewById(rootView,
        R.id.hyEffectViewCertificationLabel);
    if (hyEffectViewCertificationLabel == null) {
      missingId = R.id.hyEffectViewCertificationLabel;
    } else {
      CircleImageView ivGiftReceiverAvatar = ViewBindings.findChildViewById(rootView, R.id.ivGiftReceiverAvatar);
      if (ivGiftReceiverAvatar == null) {
        missingId = R.id.ivGiftReceiverAvatar;
      } else {
        // The root is cast rather than looked up, since the lookup helper searches only beneath
        // rootView; a root that is not a RelativeLayout fails here with ClassCastException once
        // the first two lookups have passed.
        RelativeLayout rlGiftReceiverInfo = (RelativeLayout) rootView;
        TextView tvGiftSendTips = ViewBindings.findChildViewById(rootView, R.id.tvGiftSendTips);
        if (tvGiftSendTips == null) {
          missingId = R.id.tvGiftSendTips;
        } else {
          TextView tvReceiverHomePage = ViewBindings.findChildViewById(rootView, R.id.tvReceiverHomePage);
          if (tvReceiverHomePage == null) {
            missingId = R.id.tvReceiverHomePage;
          } else {
            TextView tvReceiverNickname = ViewBindings.findChildViewById(rootView, R.id.tvReceiverNickname);
            if (tvReceiverNickname == null) {
              missingId = R.id.tvReceiverNickname;
            } else {
              TextView tvReceiverVoiceLine = ViewBindings.findChildViewById(rootView, R.id.tvReceiverVoiceLine);
              if (tvReceiverVoiceLine == null) {
                missingId = R.id.tvReceiverVoiceLine;
              } else {
                // rootView and rlGiftReceiverInfo are given the same object.
                LiveRoomGiftGiftPanelSingleReceiverViewBinding binding = new LiveRoomGiftGiftPanelSingleReceiverViewBinding(
                    (RelativeLayout) rootView, hyEffectViewCertificationLabel, ivGiftReceiverAvatar,
                    rlGiftReceiverInfo, tvGiftSendTips, tvReceiverHomePage, tvReceiverNickname,
                    tvReceiverVoiceLine);
                MethodTracer.o(18208);
                return binding;
              }
            }
          }
        }
      }
    }

    // Example: if tvGiftSendTips is absent, the home page, nickname and voice line lookups never
    // run, and the message reads Missing required view with ID: followed by the full resource name
    // of tvGiftSendTips.
    String resourceName = rootView.getResources().getResourceName(missingId);
    NullPointerException exception = new NullPointerException(
        "Missing required view with ID: ".concat(resourceName));
    // The tracer call comes before the throw, so the failure path is paired the same way as the
    // success path.
    MethodTracer.o(18208);
    throw exception;
  }
}
