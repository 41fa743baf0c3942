/*
 * Minimal view binding keeping a public LinearLayout root that callers fill in; getRoot returns it
 * through getRootLayout, wrapped in MethodTracer calls carrying this method's number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewUserDoingThingItemBinding implements ViewBinding {
  public LinearLayout rootView;

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23923);
    LinearLayout layout = getRootLayout();
    MethodTracer.o(23923);
    return layout;
  }
}
