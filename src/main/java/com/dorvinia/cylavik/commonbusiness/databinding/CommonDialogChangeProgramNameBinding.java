/*
 * Holds the root LinearLayout of a dialog layout in a public mutable field. getRoot returns
 * whatever that field holds, which is null until something assigns it, and wraps the read in a
 * matching MethodTracer.i/o pair.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 修改节目名称弹窗
 */
public final class CommonDialogChangeProgramNameBinding implements ViewBinding {
  public LinearLayout rootView;

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45788);
    LinearLayout linearLayout = getRootView();
    MethodTracer.o(45788);
    return linearLayout;
  }
}
