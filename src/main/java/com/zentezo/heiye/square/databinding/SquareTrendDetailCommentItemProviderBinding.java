/*
 * Binding that holds a SquareTrendDetailCommentItemView root in a public field that nothing here
 * assigns; getRoot returns it between tracer calls, null until it is set.
 */
package com.zentezo.heiye.square.databinding;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemView.SquareTrendDetailCommentItemView;

public final class SquareTrendDetailCommentItemProviderBinding implements ViewBinding {
  public SquareTrendDetailCommentItemView rootView;

  @Override
  public SquareTrendDetailCommentItemView getRoot() {
    MethodTracer.i(38144);
    SquareTrendDetailCommentItemView root = rootView;
    MethodTracer.o(38144);
    return root;
  }
}
