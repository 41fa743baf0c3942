/*
 * Exposes a HomeCPRoomHeadView as the binding root. The public rootView field is returned by
 * getRoot but not set by any code in this class.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.HomeCPRoomHeadView;

public final class HomeViewCpRoomHeadContainerBinding implements ViewBinding {
  @NonNull
  public HomeCPRoomHeadView rootView;

  /**
   * Returns getRootView widened to View, with MethodTracer enter and exit sharing one number.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120785);
    HomeCPRoomHeadView t = this.getRootView();
    MethodTracer.exit(120785);
    return t;
  }

  @NonNull
  public HomeCPRoomHeadView getRootView() {
    return rootView;
  }
}
