/*
 * Presents a ConstraintLayout as a ViewBinding root. getRoot returns the public, non-final
 * rootLayout field through getRootLayout, between MethodTracer.i and MethodTracer.o calls that
 * both pass 17854.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentLandMineGameOperationBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17854);
    ConstraintLayout result = getRootLayout();
    MethodTracer.o(17854);
    return result;
  }
}
