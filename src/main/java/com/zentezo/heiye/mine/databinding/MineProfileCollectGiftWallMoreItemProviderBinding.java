/*
 * Wraps the "more" item layout of the gift wall, held in a public field that is set from outside.
 * getRoot returns that ConstraintLayout as it stands when called.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 礼物收集墙 More的布局ViewBinding
 */
public final class MineProfileCollectGiftWallMoreItemProviderBinding implements ViewBinding {
  public ConstraintLayout layout;

  public ConstraintLayout getLayout() {
    return layout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    MethodTracer.i(29131);
    ConstraintLayout layout = getLayout();
    MethodTracer.o(29131);
    return layout;
  }
}
