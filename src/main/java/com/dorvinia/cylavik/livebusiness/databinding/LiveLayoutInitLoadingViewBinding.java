/*
 * Exposes a FrameLayout as the root of live_layout_init_loading_view through a public, mutable
 * field that callers set directly, because the class offers no inflate or bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/** Binding for R.layout.live_layout_init_loading_view */
public final class LiveLayoutInitLoadingViewBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    // Returns whatever the field holds, null until it is assigned, between matching MethodTracer i
    // and o calls.
    MethodTracer.i(18019);
    FrameLayout methodRet = rootView;
    MethodTracer.o(18019);
    return methodRet;
  }

  
}
