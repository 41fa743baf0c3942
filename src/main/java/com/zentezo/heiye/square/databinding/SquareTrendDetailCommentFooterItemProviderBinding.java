/*
 * Binding with a public FrameLayout root field that nothing here assigns; getRoot returns it, null
 * until it is set from outside.
 */
package com.zentezo.heiye.square.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendDetailCommentFooterItemProviderBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    MethodTracer.i(38140);
    FrameLayout root = rootView;
    MethodTracer.o(38140);
    return root;
  }
}
