/*
 * Root-only binding for a FrameLayout: the caller fills in the public rootView field, and getRoot
 * hands back the same object that getRootLayout returns, under its wider type.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseActivityWebviewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51594);
    FrameLayout res = getRootLayout();
    MethodTracer.o(51594);
    return res;
  }
}
