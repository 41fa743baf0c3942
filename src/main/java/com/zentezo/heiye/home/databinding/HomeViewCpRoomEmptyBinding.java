/*
 * Binding holder for a LinearLayout root. getRoot returns whatever the public rootView field
 * holds, and nothing in this class writes it.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewCpRoomEmptyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Delegates to getRootView between MethodTracer enter and exit calls that use one number.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120765);
    LinearLayout t = this.getRootView();
    MethodTracer.exit(120765);
    return t;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }
}
