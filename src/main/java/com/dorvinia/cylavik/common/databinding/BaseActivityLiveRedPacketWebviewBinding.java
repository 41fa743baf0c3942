/*
 * View binding reduced to a FrameLayout root that callers set through the public field, since it
 * has no inflate or bind method. getRoot returns that field through getRootLayout as a plain View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseActivityLiveRedPacketWebviewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51590);
    FrameLayout res = getRootLayout();
    MethodTracer.o(51590);
    return res;
  }
}
