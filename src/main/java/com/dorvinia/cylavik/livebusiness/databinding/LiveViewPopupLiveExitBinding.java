/*
 * Wraps a single RelativeLayout root with no child views, and getRoot returns it through
 * getRootLayout inside a MethodTracer pair. With no inflate or bind here, callers build it with
 * the constructor.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewPopupLiveExitBinding implements ViewBinding {
  /**
   * Set once by the constructor. getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public LiveViewPopupLiveExitBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19295);
    RelativeLayout root = getRootLayout();
    MethodTracer.o(19295);
    return root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
