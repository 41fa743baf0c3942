/*
 * Exposes a DragViewContainer root through a public, reassignable field. getRoot widens it to View
 * for the ViewBinding contract and returns null if the field was never set, with the read
 * bracketed by a paired MethodTracer call.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.DragViewContainer;

/**
 * 浮窗形式的视频播放器
 */
public final class CommonDialogDraggedVideoBinding implements ViewBinding {
  public DragViewContainer rootView;

  public DragViewContainer getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45792);
    DragViewContainer dragViewContainer = getRootView();
    MethodTracer.o(45792);
    return dragViewContainer;
  }
}
