/*
 * Exposes a LinearLayout through the ViewBinding contract. getRoot returns the rootLayout field by
 * way of getRootLayout, and calls MethodTracer.i and MethodTracer.o with 17826 around the read.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class   LiveDialogRedPacketBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17826);
    LinearLayout result = getRootLayout();
    MethodTracer.o(17826);
    return result;
  }
}
