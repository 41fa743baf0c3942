/*
 * Exposes a LinearLayout as a ViewBinding root. getRoot returns the rootLayout field through
 * getRootLayout, and MethodTracer.i and MethodTracer.o receive the same number, 17842, around that
 * read.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentEntmodeCallListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17842);
    LinearLayout result = getRootLayout();
    MethodTracer.o(17842);
    return result;
  }
}
