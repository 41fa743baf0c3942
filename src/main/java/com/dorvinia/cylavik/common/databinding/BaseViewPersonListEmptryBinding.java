/*
 * Wraps a FrameLayout as this ViewBinding's root. The public field is set from outside, and
 * getRoot passes it through between paired MethodTracer calls that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewPersonListEmptryBinding implements ViewBinding {
  
  public FrameLayout rootLayout;

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51911);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(51911);
    return layout;
  }

}
