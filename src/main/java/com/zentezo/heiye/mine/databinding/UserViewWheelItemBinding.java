/*
 * Presents a TextView as a ViewBinding root: getRoot reads the public rootView field via
 * getRootView, between tracer calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewWheelItemBinding implements ViewBinding {
  /**
   * This is null until assigned from outside, and getRoot returns null in that case.
   */
  public TextView rootView;

  public TextView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(29591);
    TextView it = getRootView();
    MethodTracer.o(29591);

    return it;
  }
}
