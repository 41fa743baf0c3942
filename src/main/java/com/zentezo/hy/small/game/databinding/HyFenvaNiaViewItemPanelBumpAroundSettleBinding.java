/*
 * Exposes a HYFenvaNiaBumpAroundSettleItemView held in itemView as a ViewBinding root. Nothing
 * here assigns itemView, so getRoot returns its value at call time, and the field must be set
 * before use.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.ui.adapter.itemView.HYFenvaNiaBumpAroundSettleItemView;

public final class HyFenvaNiaViewItemPanelBumpAroundSettleBinding implements ViewBinding {
  @NonNull
  public HYFenvaNiaBumpAroundSettleItemView itemView;

  @NonNull
  public HYFenvaNiaBumpAroundSettleItemView getRootView() {
    return itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(40305);
    HYFenvaNiaBumpAroundSettleItemView tmpResult = getRootView();
    MethodTracer.o(40305);
    return tmpResult;
  }
}
