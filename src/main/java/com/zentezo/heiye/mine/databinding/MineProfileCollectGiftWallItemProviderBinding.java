/*
 * Wraps a gift-wall item view that is assigned from outside, since nothing here inflates or finds
 * it. getRoot returns the current value of the public field, between a MethodTracer i/o pair.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallItemView;

/**
 * 礼物收集墙Item Holder的ViewBinding
 */
public final class MineProfileCollectGiftWallItemProviderBinding implements ViewBinding {
  public MineProfileCollectGiftWallItemView itemView;

  public MineProfileCollectGiftWallItemView getItemView() {
    return itemView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    MethodTracer.i(29125);
    MineProfileCollectGiftWallItemView itemView = getItemView();
    MethodTracer.o(29125);
    return itemView;
  }
}
