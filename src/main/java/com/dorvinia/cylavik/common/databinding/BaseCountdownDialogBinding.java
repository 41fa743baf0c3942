/*
 * Wraps a single LinearLayout root that callers set through the public field. getRoot returns
 * exactly what getRootLayout returns, so both reflect any later reassignment of rootView.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseCountdownDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51608);
    LinearLayout res = getRootLayout();
    MethodTracer.o(51608);
    return res;
  }
}
