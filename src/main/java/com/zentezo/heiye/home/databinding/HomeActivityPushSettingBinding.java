/*
 * Provides a view binding whose root is the RelativeLayout in rootLayout, which getRoot returns
 * through getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeActivityPushSettingBinding implements ViewBinding {
  /**
   * This class never assigns the field, so a caller must set it before getRoot is called.
   */
  @NonNull
  public RelativeLayout rootLayout;


  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32846);
    RelativeLayout tmpRet = getRootLayout();
    MethodTracer.o(32846);
    return tmpRet;
  }


}
