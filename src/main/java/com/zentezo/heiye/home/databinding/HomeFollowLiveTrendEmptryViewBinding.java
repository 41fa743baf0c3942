/*
 * Provides a view binding rooted at the ConstraintLayout in rootLayout, which getRoot returns
 * through getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeFollowLiveTrendEmptryViewBinding implements ViewBinding {
  /**
   * This class never assigns the field, so the code that creates the binding must set it before
   * calling getRoot.
   */
  @NonNull
  public ConstraintLayout rootLayout;


  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32874);
    ConstraintLayout tmpRet = getRootLayout();
    MethodTracer.o(32874);
    return tmpRet;
  }


}
