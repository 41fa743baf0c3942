/*
 * Turns the live_dialog_invite_up_mic_dialog layout into a typed holder for twelve child views
 * under a ConstraintLayout root. A caller either calls inflate, which creates the view tree and
 * passes it to bind, or calls bind directly on a tree that already exists. bind looks up each
 * child by resource id in a fixed order. It builds the holder only when all twelve are found, and
 * otherwise throws with the name of the first id it could not find. getRoot, both inflate
 * overloads and bind each bracket their work with MethodTracer.i and MethodTracer.o, and each
 * method uses its own number for both calls.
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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveHighLightButton;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 邀请上麦弹窗
 */
public final class LiveDialogInviteUpMicDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, kept with its ConstraintLayout type; getRoot exposes the same object
   * only as a View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of two HYEffectView children; bind tells this one and effectViewBg apart only by their
   * resource ids.
   */
  @NonNull
  public final HYEffectView effectViewAperture;

  @NonNull
  public final HYEffectView effectViewBg;

  @NonNull
  public final LiveHighLightButton hlbSureBtn;

  @NonNull
  public final IconFontTextView iconGender;

  @NonNull
  public final RoundImageView ivPortrait;

  @NonNull
  public final ImageView ivRoleIcon;

  @NonNull
  public final LinearLayout llGenderAge;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNickname;

  /**
   * bind passes the views in exactly this parameter order, so any reordering here has to be
   * matched at the constructor call in bind.
   */
  public LiveDialogInviteUpMicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HYEffectView effectViewAperture, @NonNull HYEffectView effectViewBg,
      @NonNull LiveHighLightButton hlbSureBtn, @NonNull IconFontTextView iconGender,
      @NonNull RoundImageView ivPortrait, @NonNull ImageView ivRoleIcon,
      @NonNull LinearLayout llGenderAge, @NonNull LinearLayout llUserInfo, @NonNull TextView tvAge,
      @NonNull TextView tvCancel, @NonNull TextView tvDes, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.effectViewAperture = effectViewAperture;
    this.effectViewBg = effectViewBg;
    this.hlbSureBtn = hlbSureBtn;
    this.iconGender = iconGender;
    this.ivPortrait = ivPortrait;
    this.ivRoleIcon = ivRoleIcon;
    this.llGenderAge = llGenderAge;
    this.llUserInfo = llUserInfo;
    this.tvAge = tvAge;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvNickname = tvNickname;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout, and skips the tracer calls.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17802);
    ConstraintLayout layout = getRootLayout();
    // The o call comes before the return so that every i call has a matching o call.
    MethodTracer.o(17802);
    return layout;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so no container is available
   * to build layout params for the root.
   */
  @NonNull
  public static LiveDialogInviteUpMicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17799);
    LiveDialogInviteUpMicDialogBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17799);
    return binding;
  }

  /**
   * The inflater is always told not to attach, and attachment is done afterwards with addView.
   * Passing a non-null parent still lets the inflater build the root's layout params from it. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static LiveDialogInviteUpMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17800);
    View root = inflater.inflate(R.layout.live_dialog_invite_up_mic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here; when attachToParent was true, the root has
    // already been added to parent by then.
    LiveDialogInviteUpMicDialogBinding binding = bind(root);
    MethodTracer.o(17800);
    return binding;
  }

  /**
   * rootView must be the root of this layout. It is cast to ConstraintLayout only after all twelve
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  public static LiveDialogInviteUpMicDialogBinding bind(@NonNull View rootView) {
    MethodTracer.i(17801);
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first missing one
      // in this sequence is reported.
      id = R.id.effectViewAperture;
      HYEffectView effectViewAperture = ViewBindings.findChildViewById(rootView, id);
      if (effectViewAperture == null) {
        break missingId;
      }

      id = R.id.effectViewBg;
      HYEffectView effectViewBg = ViewBindings.findChildViewById(rootView, id);
      if (effectViewBg == null) {
        break missingId;
      }

      id = R.id.hlbSureBtn;
      LiveHighLightButton hlbSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (hlbSureBtn == null) {
        break missingId;
      }

      id = R.id.iconGender;
      IconFontTextView iconGender = ViewBindings.findChildViewById(rootView, id);
      if (iconGender == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivRoleIcon;
      ImageView ivRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleIcon == null) {
        break missingId;
      }

      id = R.id.llGenderAge;
      LinearLayout llGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (llGenderAge == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what the @NonNull fields
      // rely on.
      LiveDialogInviteUpMicDialogBinding binding = new LiveDialogInviteUpMicDialogBinding((ConstraintLayout) rootView,
          effectViewAperture, effectViewBg, hlbSureBtn, iconGender, ivPortrait, ivRoleIcon,
          llGenderAge, llUserInfo, tvAge, tvCancel, tvDes, tvNickname);
      // The success path closes the trace here; the failure path below closes it separately before
      // throwing.
      MethodTracer.o(17801);
      return binding;
    }
    // Example: if tvAge is absent but every view looked up before it exists, id still holds
    // R.id.tvAge, and getResourceName turns it into that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before the throw, so the exception leaves the method with i and o still
    // paired.
    MethodTracer.o(17801);
    throw e;
  }
}
