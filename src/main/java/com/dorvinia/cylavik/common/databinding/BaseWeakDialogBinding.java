/*
 * Presents a LinearLayout as this ViewBinding's root. Nothing here sets the public field, so
 * getRoot returns null until it is assigned.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseWeakDialogBinding implements ViewBinding {
  
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51941);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(51941);
    return layout;
  }

}
