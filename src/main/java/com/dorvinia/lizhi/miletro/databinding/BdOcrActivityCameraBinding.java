/*
 * Exposes a RelativeLayout held in a public, assignable field as this binding's root; getRoot
 * returns whatever that field holds at call time, between MethodTracer enter and exit calls.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BdOcrActivityCameraBinding implements ViewBinding {
  public RelativeLayout rootLayout;

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58807);
    RelativeLayout root = getRootLayout();
    MethodTracer.onMethodExit(58807);
    return root;
  }
}
