/*
 * Wraps an ImageView root in a public, reassignable field. getRoot returns it as a View, null
 * until it is set, between paired MethodTracer calls.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * viewpager指示器
 */
public final class CommonIncludeViewpagerPointBinding implements ViewBinding {
  public ImageView rootView;

  public ImageView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45822);
    ImageView imageView = getRootView();
    MethodTracer.o(45822);
    return imageView;
  }
}
