/*
 * Holds the RelativeLayout root of a draggable video view in a public mutable field. getRoot
 * returns it as a View, or null before assignment, bracketed by matching MethodTracer calls.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 可拖动的视频显示视图
 */
public final class CommonLayoutVideoPpDragBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45844);
    RelativeLayout relativeLayout = getRootView();
    MethodTracer.o(45844);
    return relativeLayout;
  }
}
