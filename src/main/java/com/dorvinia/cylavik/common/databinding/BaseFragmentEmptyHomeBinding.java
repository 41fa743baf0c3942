/*
 * Root-only binding for a ConstraintLayout, with no child views and no inflate or bind method. The
 * caller assigns the public rootView field, and getRoot returns it through getRootLayout.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseFragmentEmptyHomeBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51648);
    ConstraintLayout res = getRootLayout();
    MethodTracer.o(51648);
    return res;
  }
}
