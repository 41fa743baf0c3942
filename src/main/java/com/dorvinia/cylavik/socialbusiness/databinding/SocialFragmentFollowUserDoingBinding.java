/*
 * Holds a FrameLayout root and returns it from getRoot. It has no inflate or bind, so whoever
 * creates it must assign rootView first.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentFollowUserDoingBinding implements ViewBinding {
  /**
   * Public and not final; getRoot returns null until this is set.
   */
  public FrameLayout rootView;

  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(23681);
    try {
      return getRootLayout();
    } finally {
      MethodTracer.o(23681);
    }
  }
}
