/*
 * Wraps an inflated call-screen layout so callers get typed references to its phone icon,
 * portrait, icon container and two SVGA animation views, instead of calling findViewById
 * repeatedly. Both inflate overloads funnel into bind. bind resolves every child once and fails
 * fast with the name of the first absent view. getRoot then returns the ConstraintLayout that bind
 * received.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.common.svga.SVGAEnableImageView;
import com.zalnera.voicecall.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@code layout/voicecall_layout_voice_calling_phone.xml}
 */
public final class VoicecallLayoutVoiceCallingPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView phoneIcon;
  @NonNull
  public final ImageView userPortrait;
  @NonNull
  public final ConstraintLayout callIconLayout;
  @NonNull
  public final SVGAEnableImageView callingSvga;
  @NonNull
  public final SVGAEnableImageView phoneSvga;

  public VoicecallLayoutVoiceCallingPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView phoneIcon, @NonNull ImageView userPortrait,
      @NonNull ConstraintLayout callIconLayout, @NonNull SVGAEnableImageView callingSvga,
      @NonNull SVGAEnableImageView phoneSvga) {
    this.rootView = rootView;
    this.phoneIcon = phoneIcon;
    this.userPortrait = userPortrait;
    this.callIconLayout = callIconLayout;
    this.callingSvga = callingSvga;
    this.phoneSvga = phoneSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout params from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static VoicecallLayoutVoiceCallingPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.enter(43894);
    VoicecallLayoutVoiceCallingPhoneBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(43894);
    return inflate;
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static VoicecallLayoutVoiceCallingPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(43895);
    // Inflation always passes false and attaches by hand afterwards, so attachToParent true needs
    // a non-null parent or the addView call throws.
    View root = inflater.inflate(R.layout.voicecall_layout_voice_calling_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    VoicecallLayoutVoiceCallingPhoneBinding bind = bind(root);
    MethodTracer.exit(43895);
    return bind;
  }

  /**
   * Views are looked up in a fixed order, and the first null stops the search. rootView must
   * itself be a ConstraintLayout because it is cast to one when the binding is built.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static VoicecallLayoutVoiceCallingPhoneBinding bind(@NonNull View rootView) {
    MethodTracer.enter(43896);
    String missingId;
    // Each label is set before its lookup, so a break leaves it naming the absent view. For
    // example, a missing R.id.svg_calling ends with the message "Missing required view with ID:
    // svgCalling".
    missingId: {
      missingId = "ivPhoneIcon";
      ImageView phoneIcon = rootView.findViewById(R.id.iv_phone_icon);
      if (phoneIcon == null) {
        break missingId;
      }

      missingId = "ivUserPortrait";
      ImageView userPortrait = rootView.findViewById(R.id.iv_user_portrait);
      if (userPortrait == null) {
        break missingId;
      }

      missingId = "llCallIcon";
      ConstraintLayout callIconLayout = rootView.findViewById(R.id.ll_call_icon);
      if (callIconLayout == null) {
        break missingId;
      }

      missingId = "svgCalling";
      SVGAEnableImageView callingSvga = rootView.findViewById(R.id.svg_calling);
      if (callingSvga == null) {
        break missingId;
      }

      missingId = "svgPhone";
      SVGAEnableImageView phoneSvga = rootView.findViewById(R.id.svg_phone);
      if (phoneSvga == null) {
        break missingId;
      }

      VoicecallLayoutVoiceCallingPhoneBinding binding = new VoicecallLayoutVoiceCallingPhoneBinding(
          (ConstraintLayout) rootView, phoneIcon, userPortrait, callIconLayout, callingSvga,
          phoneSvga);
      // The tracer exit runs on both the return path and the throw path, so every enter is matched
      // by an exit.
      MethodTracer.exit(43896);
      return binding;
    }
    NullPointerException missingIdException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(43896);
    throw missingIdException;
  }
}
