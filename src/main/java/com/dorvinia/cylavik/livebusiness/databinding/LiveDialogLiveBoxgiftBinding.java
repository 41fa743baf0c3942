/*
 * Holds a RelativeLayout in a public, non-final field that is only set from outside the class, and
 * getRoot returns that field through getRootLayout between traced entry and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 宝箱礼物弹窗
 */
public final class LiveDialogLiveBoxgiftBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17806);
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(17806);
    return layout;
  }
}
