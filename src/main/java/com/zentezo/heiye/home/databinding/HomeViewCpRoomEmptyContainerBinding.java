/*
 * Exposes a HomeCPRoomEmptyView as the binding root. The public rootView field is read by getRoot
 * and never assigned in this class.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.HomeCPRoomEmptyView;

public final class HomeViewCpRoomEmptyContainerBinding implements ViewBinding {
  @NonNull
  public HomeCPRoomEmptyView rootView;

  /**
   * Widens getRootView's typed result to View, bracketed by matching MethodTracer calls.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120771);
    HomeCPRoomEmptyView t = this.getRootView();
    MethodTracer.exit(120771);
    return t;
  }

  @NonNull
  public HomeCPRoomEmptyView getRootView() {
    return rootView;
  }
}
