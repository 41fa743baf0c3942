/*
 * Provides a view binding rooted at the LinearLayout in rootLayout, which getRoot returns through
 * getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeActivityWebTestBinding implements ViewBinding {
  /**
   * Nothing in this class assigns the field, so a caller must set it before getRoot is called.
   */
  @NonNull
  public LinearLayout rootLayout;


  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32858);
    LinearLayout tmpRet = getRootLayout();
    MethodTracer.o(32858);
    return tmpRet;
  }


}
