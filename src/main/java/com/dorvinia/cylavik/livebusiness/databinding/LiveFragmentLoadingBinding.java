package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Exposes a FrameLayout as a ViewBinding root. getRoot returns the rootLayout field through
 * getRootLayout, between MethodTracer.i and MethodTracer.o calls that both pass 17866.
 */
public final class LiveFragmentLoadingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17866);
    FrameLayout result = getRootLayout();
    MethodTracer.o(17866);
    return result;
  }
}
