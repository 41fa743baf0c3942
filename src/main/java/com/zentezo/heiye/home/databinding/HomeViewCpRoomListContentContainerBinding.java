/*
 * Exposes a HomeCPRoomListContentItemView as the binding root. getRoot returns the public rootView
 * field, and nothing in this class assigns it, so it stays null until set from outside.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.HomeCPRoomListContentItemView;

public final class HomeViewCpRoomListContentContainerBinding implements ViewBinding {
  @NonNull
  public HomeCPRoomListContentItemView rootView;

  /**
   * Returns the typed root from getRootView as a View, bracketed by MethodTracer enter and exit
   * with one matching number.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(120796);
    HomeCPRoomListContentItemView t = this.getRootView();
    MethodTracer.exit(120796);
    return t;
  }

  @NonNull
  public HomeCPRoomListContentItemView getRootView() {
    return rootView;
  }
}
