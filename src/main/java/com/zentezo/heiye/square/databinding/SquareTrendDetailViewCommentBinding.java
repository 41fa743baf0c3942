/*
 * Exposes a public, non-final ConstraintLayout field as the root of a view binding. getRoot
 * returns it through getRootLayout, wrapped in a MethodTracer entry and exit call that share one
 * number.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendDetailViewCommentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(38174);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(38174);
    return root;
  }

}
