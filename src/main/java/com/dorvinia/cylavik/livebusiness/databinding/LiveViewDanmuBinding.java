/*
 * Exposes a ConstraintLayout, assigned by callers to the public rootView field, as a view binding
 * root; getRoot returns it through getRootView, null before assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewDanmuBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19145);
    ConstraintLayout root = getRootView();
    MethodTracer.o(19145);
    return root;
  }
}
