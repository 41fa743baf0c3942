/*
 * Adapts a MineHomeMainBottomFirstMenuItemView to the ViewBinding interface: getRoot reads the
 * public rootView field through getRootView, between tracer entry and exit calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainBottomFirstMenuItemView;

public final class UserViewMinePageBottomFirstMenuBinding implements ViewBinding {
  /**
   * Nothing in this class sets it, so getRoot returns null until a caller assigns it.
   */
  public MineHomeMainBottomFirstMenuItemView rootView;

  public MineHomeMainBottomFirstMenuItemView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(29567);
    MineHomeMainBottomFirstMenuItemView it = getRootView();
    MethodTracer.o(29567);

    return it;
  }
}
