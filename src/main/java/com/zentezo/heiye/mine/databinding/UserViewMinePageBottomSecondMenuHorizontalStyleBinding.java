/*
 * Exposes a MineHomeMainBottomSecondMenuHorizontalStyleItemView as a ViewBinding root: getRoot
 * reads the public rootView field through getRootView, between tracer entry and exit calls that
 * share one id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainBottomSecondMenuHorizontalStyleItemView;

public final class UserViewMinePageBottomSecondMenuHorizontalStyleBinding implements ViewBinding {
  /**
   * This starts out null and is only filled in from outside, and getRoot returns whatever it holds
   * at that moment.
   */
  public MineHomeMainBottomSecondMenuHorizontalStyleItemView rootView;

  public MineHomeMainBottomSecondMenuHorizontalStyleItemView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(29571);
    MineHomeMainBottomSecondMenuHorizontalStyleItemView it = getRootView();
    MethodTracer.o(29571);

    return it;
  }
}
