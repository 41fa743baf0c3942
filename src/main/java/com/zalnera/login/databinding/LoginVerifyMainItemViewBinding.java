/*
 * Binds a layout whose only bound view is its ConstraintLayout root, so there are no child
 * lookups. inflate builds the view from the layout resource, optionally adds it to a parent, and
 * passes it to bind. bind checks the view for null and wraps it. Tracer enter and exit calls with
 * matching numbers surround each method, including the throw path.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

public final class LoginVerifyMainItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LoginVerifyMainItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(25257);
    ConstraintLayout root = getRootView();
    MethodTracer.o(25257);
    return root;
  }

  @NonNull
  public static LoginVerifyMainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(25255);
    // False stops the inflater from attaching; parent serves only for layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.login_verify_main_item_view, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LoginVerifyMainItemViewBinding binding = bind(root);
    MethodTracer.o(25255);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(25256);
    // Explicit null check, so a null argument fails with the message "rootView" before the cast
    // below can run.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException(
              "rootView");
      MethodTracer.o(25256);
      throw nullPointerException;
    }

    // A non-ConstraintLayout root throws ClassCastException here.
    LoginVerifyMainItemViewBinding binding = new LoginVerifyMainItemViewBinding((ConstraintLayout) rootView);
    MethodTracer.o(25256);
    return binding;
  }
}
