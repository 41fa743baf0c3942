/*
 * Holds a LoginVerifyMainItemView as the root of a ViewBinding, with the field set directly by
 * callers; getRoot traces entry and exit and returns whatever the field holds.
 */
package com.zalnera.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.login.verify.main.ui.adapter.widget.LoginVerifyMainItemView;

public final class LoginVerifyMainItemProviderBinding implements ViewBinding {
  /**
   * Public and non-final with no constructor assignment, so it stays null until someone assigns
   * it.
   */
  @Nullable
  public LoginVerifyMainItemView rootView;

  public LoginVerifyMainItemView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(25253);
    LoginVerifyMainItemView root = getRootView();
    MethodTracer.o(25253);
    return root;
  }

}
