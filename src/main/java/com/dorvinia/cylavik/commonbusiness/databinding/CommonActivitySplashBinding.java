/*
 * Exposes a FrameLayout as the ViewBinding root. It is held in a mutable public field that no
 * constructor sets, so getRoot yields null until it is assigned.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonActivitySplashBinding implements ViewBinding {
  
  public FrameLayout rootLayout;

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45768);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(45768);
    return layout;
  }

}
