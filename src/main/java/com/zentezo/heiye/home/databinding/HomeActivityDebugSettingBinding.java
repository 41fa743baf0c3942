/*
 * Provides a view binding rooted at a BorderScrollView, which getRoot returns from rootScrollView
 * through getRootScrollView.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.common.views.BorderScrollView;

public final class HomeActivityDebugSettingBinding implements ViewBinding {
  /**
   * Nothing here assigns this field; whoever creates the binding must set it before calling
   * getRoot.
   */
  @NonNull
  public BorderScrollView rootScrollView;


  @NonNull
  public BorderScrollView getRootScrollView() {
    return rootScrollView;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32826);
    BorderScrollView tmpRet = getRootScrollView();
    MethodTracer.o(32826);
    return tmpRet;
  }


}
