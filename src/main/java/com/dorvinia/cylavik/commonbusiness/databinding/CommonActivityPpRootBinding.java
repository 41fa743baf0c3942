/*
 * Wraps a FrameLayout as this ViewBinding's root. The public field is filled by callers, not by
 * this class, and getRoot returns null until it is set.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonActivityPpRootBinding implements ViewBinding {
  
  public FrameLayout rootLayout;

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45760);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(45760);
    return layout;
  }

}
