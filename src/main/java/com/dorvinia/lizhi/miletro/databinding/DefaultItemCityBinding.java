/*
 * Exposes a LinearLayout held in a public, assignable field as this binding's root; getRoot
 * returns whatever that field holds at call time, between MethodTracer enter and exit calls.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class DefaultItemCityBinding implements ViewBinding {
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58823);
    LinearLayout root = getRootLayout();
    MethodTracer.onMethodExit(58823);
    return root;
  }
}
