/*
 * Single-root binding for a LinearLayout, with no child view lookups and no inflate method. The
 * root comes from assignment to the public field, and getRoot returns it through getRootLayout.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseDialogMultiseleterListFooterViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51628);
    LinearLayout res = getRootLayout();
    MethodTracer.o(51628);
    return res;
  }
}
