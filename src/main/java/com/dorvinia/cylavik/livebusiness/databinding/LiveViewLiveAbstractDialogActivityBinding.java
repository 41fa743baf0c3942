/*
 * Exposes a FrameLayout root via getRoot, which wraps the read in MethodTracer calls. rootLayout
 * is public, mutable and unassigned here, so it reads null until some caller sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewLiveAbstractDialogActivityBinding implements ViewBinding {
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19245);
    FrameLayout root = getRootLayout();
    MethodTracer.o(19245);
    return root;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }
}
