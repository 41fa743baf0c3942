/*
 * Provides a view binding whose root is the ConstraintLayout in rootLayout, which getRoot returns
 * through getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeDialogCpRoomNewUserWelfareBinding implements ViewBinding {
  /**
   * This class has no code that assigns rootLayout, so whoever builds the binding must set it
   * before getRoot.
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
    MethodTracer.i(32862);
    ConstraintLayout tmpRet = getRootLayout();
    MethodTracer.o(32862);
    return tmpRet;
  }


}
