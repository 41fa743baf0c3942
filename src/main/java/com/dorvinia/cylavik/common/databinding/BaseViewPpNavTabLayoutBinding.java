/*
 * Exposes a LinearLayout as the ViewBinding root. It is held in a mutable public field that
 * nothing here sets, so getRoot yields null until that field is assigned.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewPpNavTabLayoutBinding implements ViewBinding {
  
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51915);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(51915);
    return layout;
  }

}
