/*
 * Minimal binding around a LinearLayout root with no other views. The caller assigns rootView
 * directly, and getRoot returns it through getRootLayout, so it stays null until it is assigned.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51612);
    LinearLayout res = getRootLayout();
    MethodTracer.o(51612);
    return res;
  }
}
