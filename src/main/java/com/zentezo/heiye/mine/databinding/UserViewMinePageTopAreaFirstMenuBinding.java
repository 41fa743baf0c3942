/*
 * Serves a MineHomeMainTopAreaSecondMenuItemView as the ViewBinding root: getRoot fetches the
 * public rootView field through getRootView, with tracer entry and exit calls around the read.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainTopAreaSecondMenuItemView;

public final class UserViewMinePageTopAreaFirstMenuBinding implements ViewBinding {
  /**
   * The declared type is the second-menu item view, and getRoot returns it as is, or null if never
   * set.
   */
  public MineHomeMainTopAreaSecondMenuItemView rootView;

  public MineHomeMainTopAreaSecondMenuItemView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(29579);
    MineHomeMainTopAreaSecondMenuItemView it = getRootView();
    MethodTracer.o(29579);

    return it;
  }
}
