/*
 * Wraps a LiveCpFunSeatItemView as the binding root in a public field that nothing here assigns;
 * getRoot returns it through getRootView between MethodTracer calls, and it is null until set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.cp.ui.widget.seat.LiveCpFunSeatItemView;

public final class LiveCpItemViewFunSeatBinding implements ViewBinding {
  public LiveCpFunSeatItemView rootView;

  public LiveCpFunSeatItemView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(17718);
    LiveCpFunSeatItemView root = getRootView();
    MethodTracer.o(17718);
    return root;
  }

}
