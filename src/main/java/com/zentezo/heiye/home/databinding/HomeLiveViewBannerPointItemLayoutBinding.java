/*
 * Binding holder whose root is a single ImageView. The public rootView field is read by getRoot
 * but never written here.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewBannerPointItemLayoutBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  /**
   * Returns getRootView as a View, bracketed by MethodTracer calls that use one number.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120118);
    ImageView t = this.getRootView();
    MethodTracer.exit(120118);
    return t;
  }

  @NonNull
  public ImageView getRootView() {
    return rootView;
  }
}
