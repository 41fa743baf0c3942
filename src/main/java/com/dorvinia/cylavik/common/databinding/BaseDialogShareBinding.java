/*
 * Binding for a ConstraintLayout root only, which the caller must place in the public rootView
 * field because nothing here creates it. getRoot reads it through getRootLayout and returns it
 * unchanged.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseDialogShareBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51632);
    ConstraintLayout res = getRootLayout();
    MethodTracer.o(51632);
    return res;
  }
}
