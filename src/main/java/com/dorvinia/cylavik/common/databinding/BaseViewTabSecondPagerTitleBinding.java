/*
 * Exposes a LinearLayout as the ViewBinding root. The public field is assigned from outside, and
 * getRoot returns it between MethodTracer entry and exit calls carrying the same number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewTabSecondPagerTitleBinding implements ViewBinding {
  
  public LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(51935);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(51935);
    return layout;
  }

}
