/*
 * Holds a ConstraintLayout root for the pop-up named in the class doc. getRoot returns rootLayout
 * between MethodTracer calls, and because nothing here assigns it, it is null until a caller sets
 * it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 礼物宝箱弹窗
 */
public final class LiveViewLiveBoxGiftPopWindowBinding implements ViewBinding {
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19249);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(19249);
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
