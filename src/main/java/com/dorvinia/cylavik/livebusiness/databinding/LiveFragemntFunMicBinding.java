/*
 * Serves a ConstraintLayout as a ViewBinding root. getRoot returns whatever the public, non-final
 * rootLayout field last held, read through getRootLayout between MethodTracer.i and MethodTracer.o
 * calls numbered 17838.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragemntFunMicBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17838);
    ConstraintLayout result = getRootLayout();
    MethodTracer.o(17838);
    return result;
  }
}
