/*
 * Exposes a RelativeLayout as the root of a ViewBinding. No constructor or inflate method fills
 * the public rootLayout field, so getRoot returns null until a caller assigns it.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewNavHeaderBinding implements ViewBinding {
  
  public RelativeLayout rootLayout;

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51907);
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(51907);
    return layout;
  }

}
