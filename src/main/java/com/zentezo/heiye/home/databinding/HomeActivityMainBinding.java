/*
 * Provides a view binding rooted at the FrameLayout in rootLayout, which getRoot returns through
 * getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeActivityMainBinding implements ViewBinding {
  /**
   * Nothing in this class assigns this field, so a caller must set it before getRoot is used.
   */
  @NonNull
  public FrameLayout rootLayout;


  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32834);
    FrameLayout tmpRet = getRootLayout();
    MethodTracer.o(32834);
    return tmpRet;
  }


}
