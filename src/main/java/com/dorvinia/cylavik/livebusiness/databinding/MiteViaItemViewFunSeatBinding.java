/*
 * Wraps a MiteViaFunSeatItemView held in a public field that callers assign; getRoot returns it
 * through getFunSeatItemView between MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaFunSeatItemView;

public final class MiteViaItemViewFunSeatBinding implements ViewBinding {
  /**
   * Not set anywhere in this class, so a caller must assign it before getRoot is used.
   */
  public MiteViaFunSeatItemView funSeatItemView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17740);
    MiteViaFunSeatItemView view = getFunSeatItemView();
    MethodTracer.o(17740);
    return view;
  }

  @NonNull
  public MiteViaFunSeatItemView getFunSeatItemView() {
    return funSeatItemView;
  }
}
