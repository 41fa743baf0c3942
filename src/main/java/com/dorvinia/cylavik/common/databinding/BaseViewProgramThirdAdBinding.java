/*
 * Holds a RelativeLayout as this ViewBinding's root. The public rootLayout field is filled by its
 * users rather than by this class, and getRoot returns whatever it currently holds.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewProgramThirdAdBinding implements ViewBinding {
  
  public RelativeLayout rootLayout;

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51919);
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(51919);
    return layout;
  }

}
