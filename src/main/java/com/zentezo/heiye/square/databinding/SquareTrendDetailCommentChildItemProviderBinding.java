/*
 * Binding that holds a SquareTrendDetailCommentChildItemView as its root. Nothing here assigns the
 * public rootView field, so getRoot returns null until outside code sets it.
 */
package com.zentezo.heiye.square.databinding;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemView.SquareTrendDetailCommentChildItemView;

public final class SquareTrendDetailCommentChildItemProviderBinding implements ViewBinding {
  public SquareTrendDetailCommentChildItemView rootView;

  @Override
  public SquareTrendDetailCommentChildItemView getRoot() {
    MethodTracer.i(38130);
    SquareTrendDetailCommentChildItemView root = rootView;
    MethodTracer.o(38130);
    return root;
  }
}
