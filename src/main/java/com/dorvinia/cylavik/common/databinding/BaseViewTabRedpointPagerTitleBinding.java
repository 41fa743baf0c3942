/*
 * Wraps a ConstraintLayout as this ViewBinding's root. It sits in a public mutable field that no
 * constructor fills, so getRoot returns null until a caller sets it.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewTabRedpointPagerTitleBinding implements ViewBinding {
  
  public ConstraintLayout rootLayout;

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51931);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(51931);
    return layout;
  }

}
