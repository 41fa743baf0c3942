/*
 * Implements ViewBinding over a LinearLayout root; getRoot returns whatever the public, non-final
 * rootLayout field holds at call time, between paired MethodTracer.i and MethodTracer.o calls that
 * share one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeSearchMainSearchEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33236);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.o(33236);
    return linearLayout;
  }

}
