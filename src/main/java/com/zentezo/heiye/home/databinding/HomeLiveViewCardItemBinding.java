/*
 * Binding holder for a ConstraintLayout root. getRoot reads the public rootView field, which this
 * class does not assign.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewCardItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Delegates to getRootView and widens the result to View, with matching MethodTracer enter and
   * exit.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120122);
    ConstraintLayout t = this.getRootView();
    MethodTracer.exit(120122);
    return t;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }
}
