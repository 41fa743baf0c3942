/*
 * Presents a LinearLayout as a ViewBinding root: getRoot reads the public rootView field via
 * getRootView, between tracer calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewPersonaTimbreItemBinding implements ViewBinding {
  /**
   * This stays null until a caller assigns it, and getRoot passes it through unchanged.
   */
  public LinearLayout rootView;

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(29583);
    LinearLayout it = getRootView();
    MethodTracer.o(29583);

    return it;
  }
}
