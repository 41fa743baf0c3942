/*
 * Keeps the RelativeLayout root of a two-button footer layout in a public, non-final field.
 * getRoot returns it, null if unset, between paired MethodTracer calls.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 底部两个按钮布局文件
 */
public final class CommonDoubleButtonDialogFooterUnevenBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45808);
    RelativeLayout relativeLayout = getRootView();
    MethodTracer.o(45808);
    return relativeLayout;
  }
}
