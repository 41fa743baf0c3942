/*
 * Wraps a LinearLayout as this ViewBinding's root. The public field is assigned from outside, and
 * getRoot returns it inside paired MethodTracer calls that use one number.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonAppFdogUpdateVersionDialogBinding implements ViewBinding {
  
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45776);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(45776);
    return layout;
  }

}
