/*
 * Wraps a MiteViaFunSeatChoiceItemView held in a public field that callers assign; getRoot returns
 * it through getChoiceItemView between MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaFunSeatChoiceItemView;

public final class MiteViaItemViewFunSeatChoiceBinding implements ViewBinding {
  /**
   * Not set anywhere in this class, so a caller must assign it before getRoot is used.
   */
  public MiteViaFunSeatChoiceItemView choiceItemView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17744);
    MiteViaFunSeatChoiceItemView view = getChoiceItemView();
    MethodTracer.o(17744);
    return view;
  }

  @NonNull
  public MiteViaFunSeatChoiceItemView getChoiceItemView() {
    return choiceItemView;
  }
}
