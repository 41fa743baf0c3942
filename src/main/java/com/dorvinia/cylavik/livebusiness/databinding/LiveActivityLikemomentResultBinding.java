/*
 * Keeps a ScrollView root in a public field that nothing here assigns; getRoot, traced under
 * 17672, returns it as a View, null until a caller sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityLikemomentResultBinding implements ViewBinding {
  public ScrollView rootView;

  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17672);
    ScrollView root = getRootView();
    MethodTracer.o(17672);
    return root;
  }
}
