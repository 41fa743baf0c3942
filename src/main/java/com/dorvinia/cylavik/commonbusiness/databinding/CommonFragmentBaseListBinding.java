/*
 * Stores a ConstraintLayout root in a public field that can be reassigned. getRoot returns that
 * field as a View, or null before assignment, traced by a matching i/o pair.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonFragmentBaseListBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45812);
    ConstraintLayout constraintLayout = getRootView();
    MethodTracer.o(45812);
    return constraintLayout;
  }
}
