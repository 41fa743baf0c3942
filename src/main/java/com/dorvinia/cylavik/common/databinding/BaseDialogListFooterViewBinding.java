/*
 * Footer binding that keeps only a FrameLayout root, assigned through its public field because the
 * class offers no factory. getRoot forwards to getRootLayout and returns the same instance.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseDialogListFooterViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51616);
    FrameLayout res = getRootLayout();
    MethodTracer.o(51616);
    return res;
  }
}
