/*
 * Presents a ConstraintLayout as a ViewBinding root. getRoot fetches the rootLayout field via
 * getRootLayout and returns it as a View, between MethodTracer.i and MethodTracer.o calls that
 * both pass 17834.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragemntFunCallListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17834);
    ConstraintLayout result = getRootLayout();
    MethodTracer.o(17834);
    return result;
  }
}
