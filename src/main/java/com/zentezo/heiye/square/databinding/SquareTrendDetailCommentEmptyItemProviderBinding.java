/*
 * Binding whose root is a public FrameLayout field; nothing here assigns it, so getRoot returns
 * null until outside code sets it.
 */
package com.zentezo.heiye.square.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendDetailCommentEmptyItemProviderBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    MethodTracer.i(38136);
    FrameLayout root = rootView;
    MethodTracer.o(38136);
    return root;
  }
}
