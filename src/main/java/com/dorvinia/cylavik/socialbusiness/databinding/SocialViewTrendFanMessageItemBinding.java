/*
 * Bare view binding whose only state is a public RelativeLayout root set from outside; getRoot
 * returns that field through getRootLayout inside a paired MethodTracer enter and exit.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewTrendFanMessageItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23915);
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(23915);
    return layout;
  }
}
