/*
 * Wraps a ConstraintLayout root that callers assign to the public field. Having no inflate or
 * bind, getRoot and getRootLayout both return null until it is set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LiveRoomInfoOnlineUserActivityRootBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18285);
    ConstraintLayout layout = getRootLayout();
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18285);
    return layout;
  }

}
