/*
 * Reports a public, assignable LinearLayout field as the binding's root; getRoot returns the
 * field's value at call time, wrapped in MethodTracer enter and exit calls.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ItemCityBinding implements ViewBinding {
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58827);
    LinearLayout root = getRootLayout();
    MethodTracer.onMethodExit(58827);
    return root;
  }
}
