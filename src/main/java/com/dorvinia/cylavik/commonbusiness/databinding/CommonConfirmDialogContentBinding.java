/*
 * Presents a LinearLayout as the root of a ViewBinding. The binding has no inflate or bind method,
 * so rootLayout, and therefore getRoot, stays null until a caller assigns it.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonConfirmDialogContentBinding implements ViewBinding {
  
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45784);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(45784);
    return layout;
  }

}
