/*
 * Wraps a gift-wall entrance view that is assigned from outside, since nothing here creates or
 * looks it up. getRoot returns whatever the public field holds at the moment of the call.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallEntranceView;

/**
 * 收集墙入口View Holder的ViewBinding
 */
public final class MineProfileCollectGiftWallInfoItemProviderBinding implements ViewBinding {
  public MineProfileCollectGiftWallEntranceView entranceView;

  public MineProfileCollectGiftWallEntranceView getEntranceView() {
    return entranceView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    MethodTracer.i(29121);
    MineProfileCollectGiftWallEntranceView entranceView = getEntranceView();
    MethodTracer.o(29121);
    return entranceView;
  }
}
