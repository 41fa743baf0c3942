/*
 * Presents a RelativeLayout as the root of a ViewBinding. The binding has no inflate or bind step,
 * so rootLayout stays null, and getRoot returns null, until the field is assigned.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewScreenTopMessageBinding implements ViewBinding {
  
  public RelativeLayout rootLayout;

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51923);
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(51923);
    return layout;
  }

}
