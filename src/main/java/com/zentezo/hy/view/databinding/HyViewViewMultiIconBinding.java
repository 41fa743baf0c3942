/*
 * View binding whose only content is a FlowLayout that the caller must assign to the public field.
 * There is no inflate or bind factory, and getRoot returns whatever flowLayout currently holds.
 */
package com.zentezo.hy.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;

/**
 * Generated class from layout hy_view_view_multi_icon.xml.
 */
public final class HyViewViewMultiIconBinding implements ViewBinding {
  /**
   * No constructor or factory sets this field, so the caller assigns it before getRoot is used.
   */
  @NonNull
  public FlowLayout flowLayout;

  public HyViewViewMultiIconBinding() {
  }

  /**
   * Returns the root view for this ViewBinding.
   */

  public FlowLayout getFlowLayout() {
    return flowLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(38512);
    // The root is the flow layout itself, read through its getter.
    FlowLayout tmpVal = getFlowLayout();
    MethodTracer.o(38512);
    return tmpVal;
  }

}
