/*
 * Wraps a MineHomeMainHeadInfoItemView as a ViewBinding: getRoot returns the public rootView field
 * via getRootView, bracketed by tracer calls with the same id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.home.main.ui.adapter.itemView.MineHomeMainHeadInfoItemView;

public final class UserViewMinePageHeadInfoBinding implements ViewBinding {
  /**
   * Callers must assign this before getRoot; otherwise getRoot returns null.
   */
  public MineHomeMainHeadInfoItemView rootView;

  public MineHomeMainHeadInfoItemView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(29575);
    MineHomeMainHeadInfoItemView it = getRootView();
    MethodTracer.o(29575);

    return it;
  }
}
