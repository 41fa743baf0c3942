/*
 * Binds the live_fun_mode_bonus_dialog layout, a LinearLayout root holding one Button, to typed
 * fields. Both inflate overloads pass the inflated root to bind, which throws a
 * NullPointerException naming okButton if that view is absent. MethodTracer.exit precedes every
 * return and throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFunModeBonusDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  /**
   * Stores both views unchecked; bind is the path that confirms the button exists.
   */
  public LiveFunModeBonusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(97312);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.exit(97312);
    return linearLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveFunModeBonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(97309);
    // Null parent and false: the root is returned detached, without parent LayoutParams.
    LiveFunModeBonusDialogBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(97309);
    return binding;
  }

  @NonNull
  public static LiveFunModeBonusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(97310);
    // A non-null parent only lends LayoutParams here. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_fun_mode_bonus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFunModeBonusDialogBinding binding = bind(root);
    MethodTracer.exit(97310);
    return binding;
  }

  @NonNull
  public static LiveFunModeBonusDialogBinding bind(@NonNull View rootView) {
    MethodTracer.enter(97311);
    // With a single required view there is no missingId bookkeeping; the name is written directly
    // into the message.
    Button okButton = (Button) rootView.findViewById(R.id.okButton);
    if (okButton == null) {
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat("okButton"));
      MethodTracer.exit(97311);
      throw exception;
    }
    LiveFunModeBonusDialogBinding binding = new LiveFunModeBonusDialogBinding((LinearLayout) rootView,
        okButton);
    MethodTracer.exit(97311);
    return binding;
  }
}
