/*
 * Holds a FrameLayout root in a public mutable field that nothing here assigns, so getRoot, traced
 * under number 17668, returns null until a caller sets rootView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityEditLiveInfoDialogBinding implements ViewBinding {
  public FrameLayout rootView;

  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17668);
    FrameLayout root = getRootView();
    MethodTracer.o(17668);
    return root;
  }
}
