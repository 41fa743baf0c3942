/*
 * Holds only a RelativeLayout root, supplied by assignment to the public field. No child views are
 * bound, and getRoot returns the getRootLayout result as a View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseDoubleButtonDialogFooterBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51640);
    RelativeLayout res = getRootLayout();
    MethodTracer.o(51640);
    return res;
  }
}
