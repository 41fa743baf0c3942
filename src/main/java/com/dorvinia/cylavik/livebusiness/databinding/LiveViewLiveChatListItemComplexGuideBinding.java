/*
 * Wraps a LinearLayout root, and getRoot reads rootLayout through getRootLayout inside a
 * MethodTracer pair. The field is public and non-final and starts null, because no code here sets
 * it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewLiveChatListItemComplexGuideBinding implements ViewBinding {
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19261);
    LinearLayout root = getRootLayout();
    MethodTracer.o(19261);
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
