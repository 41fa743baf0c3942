/*
 * Wraps a MiteViaHeadFunSeatView held in a public field that callers assign; getRoot returns it
 * through getHeadSeatView between MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaHeadFunSeatView;

public final class MiteViaItemViewFunSeatHeadBinding implements ViewBinding {
  /**
   * Not set anywhere in this class, so a caller must assign it before getRoot is used.
   */
  public MiteViaHeadFunSeatView headSeatView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17748);
    MiteViaHeadFunSeatView view = getHeadSeatView();
    MethodTracer.o(17748);
    return view;
  }

  @NonNull
  public MiteViaHeadFunSeatView getHeadSeatView() {
    return headSeatView;
  }
}
