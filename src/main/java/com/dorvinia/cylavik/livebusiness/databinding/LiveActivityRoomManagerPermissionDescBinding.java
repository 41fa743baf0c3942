/*
 * Keeps a ConstraintLayout root in a public field that nothing here assigns; getRoot, traced under
 * 17688, returns it as a View, null until a caller sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityRoomManagerPermissionDescBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17688);
    ConstraintLayout root = getRootView();
    MethodTracer.o(17688);
    return root;
  }
}
