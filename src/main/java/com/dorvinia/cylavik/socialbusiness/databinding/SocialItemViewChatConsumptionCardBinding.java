/*
 * Holds a LinearLayout root and returns it from getRoot, bracketed by MethodTracer.i and
 * MethodTracer.o with the same number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialItemViewChatConsumptionCardBinding implements ViewBinding {
  /**
   * Nothing here assigns this field; it stays null until code outside the class sets it, and
   * getRoot returns that value.
   */
  public LinearLayout rootView;

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23705);
    LinearLayout root = getRootView();
    MethodTracer.o(23705);
    return root;
  }
}
