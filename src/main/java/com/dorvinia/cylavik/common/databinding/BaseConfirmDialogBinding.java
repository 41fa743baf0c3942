/*
 * Binding with only a RelativeLayout root and no child views, filled in through the public field
 * because no inflate or bind method exists. getRoot delegates to getRootLayout.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseConfirmDialogBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51604);
    RelativeLayout res = getRootLayout();
    MethodTracer.o(51604);
    return res;
  }
}
