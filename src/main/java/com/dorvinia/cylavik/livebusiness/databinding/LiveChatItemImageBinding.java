/*
 * Wraps a FrameLayout root held in a public field that nothing here assigns; getRoot returns it
 * through getRootView, and it is null until a caller sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveChatItemImageBinding implements ViewBinding {
  public FrameLayout rootView;

  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17702);
    FrameLayout root = getRootView();
    MethodTracer.o(17702);
    return root;
  }

}
