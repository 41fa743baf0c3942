/*
 * Holds a ConstraintLayout root in a public mutable field. getRoot returns it as a View, null
 * until it is assigned, with a MethodTracer.i/o pair bracketing the read.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonDialogPrettyBandContentBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45800);
    ConstraintLayout constraintLayout = getRootView();
    MethodTracer.o(45800);
    return constraintLayout;
  }
}
