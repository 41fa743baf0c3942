/*
 * Exposes a public, non-final FrameLayout field as the root of a view binding. getRoot returns it
 * through getRootLayout, wrapped in a MethodTracer entry and exit call that share one number.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendDetailCommentLineItemProviderBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(38150);
    FrameLayout root = getRootLayout();
    MethodTracer.o(38150);
    return root;
  }

}
