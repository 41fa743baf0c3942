/*
 * Implements ViewBinding over a ConstraintLayout root; getRoot returns whatever the public,
 * non-final rootLayout field holds at call time, between paired MethodTracer.i and MethodTracer.o
 * calls that share one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewCpRoomHeadBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33252);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(33252);
    return constraintLayout;
  }

}
