/*
 * Wraps a FrameLayout held in a public field that callers assign; getRoot returns it through
 * getHeadChoiceLayout between MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MiteViaItemViewFunSeatHeadChoiceBinding implements ViewBinding {
  /**
   * Not set anywhere in this class, so a caller must assign it before getRoot is used.
   */
  public FrameLayout headChoiceLayout;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17752);
    FrameLayout layout = getHeadChoiceLayout();
    MethodTracer.o(17752);
    return layout;
  }

  @NonNull
  public FrameLayout getHeadChoiceLayout() {
    return headChoiceLayout;
  }
}
