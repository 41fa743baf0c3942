/*
 * Binds a dialog layout whose root is a FrameLayout holding a second FrameLayout and a TextView,
 * and exposes both children as typed final fields. Each inflate overload ends in bind. bind looks
 * up each child by ID and builds the binding. If a child is absent, it throws a
 * NullPointerException that names the first missing view. Every public static method brackets its
 * work in a MethodTracer begin/end pair that uses the same number.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnera.login.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginDialogPhoneBindErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBindFail;

  @NonNull
  public final TextView tvBindFailTips;

  public LoginDialogPhoneBindErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBindFail, @NonNull TextView tvBindFailTips) {
    this.rootView = rootView;
    this.flBindFail = flBindFail;
    this.tvBindFailTips = tvBindFailTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPhoneBindErrorBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(117929);
    // The layout is inflated with no parent, so the root's layout params from the XML are not
    // applied.
    LoginDialogPhoneBindErrorBinding binding = inflate(inflater, null, false);
    MethodTracer.end(117929);
    return binding;
  }

  @NonNull
  public static LoginDialogPhoneBindErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(117930);
    // The inflater is always called with attach set to false, so the parent only supplies layout
    // params. Attaching is done by addView below, so that the inflated root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.login_dialog_phone_bind_error, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    LoginDialogPhoneBindErrorBinding b = bind(root);
    MethodTracer.end(117930);
    return b;
  }

  @NonNull
  public static LoginDialogPhoneBindErrorBinding bind(@NonNull View rootView) {
    MethodTracer.begin(117931);
    String missingId;
    // Each lookup sets missingId before it searches. A null result breaks out of this labeled
    // block to the throw below. For example, if fl_bind_fail is absent, the message ends in
    // "flBindFail" and tv_bind_fail_tips is never searched.
    missingId: {
      missingId = "flBindFail";
      FrameLayout flBindFail = rootView.findViewById(R.id.fl_bind_fail);
      if (flBindFail == null) {
        break missingId;
      }

      missingId = "tvBindFailTips";
      TextView tvBindFailTips = rootView.findViewById(R.id.tv_bind_fail_tips);
      if (tvBindFailTips == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout for this cast to succeed.
      LoginDialogPhoneBindErrorBinding b = new LoginDialogPhoneBindErrorBinding((FrameLayout) rootView,
          flBindFail, tvBindFailTips);
      MethodTracer.end(117931);
      return b;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The tracer section is closed before the throw, so begin and end stay paired on the failure
    // path too.
    MethodTracer.end(117931);
    throw e;
  }
}
