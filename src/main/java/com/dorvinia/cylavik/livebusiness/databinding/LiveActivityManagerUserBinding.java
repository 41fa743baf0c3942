/*
 * Keeps a LinearLayout root in a public field that nothing here assigns; getRoot, traced under
 * 17680, returns it as a View, null until a caller sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityManagerUserBinding implements ViewBinding {
  public LinearLayout rootView;

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17680);
    LinearLayout root = getRootView();
    MethodTracer.o(17680);
    return root;
  }
}
