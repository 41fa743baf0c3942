/*
 * Binding whose root is an SVGA animation effect layout held in a public field; getRoot hands it
 * back through getRootLayout between matched tracer entry and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;

public final class LiveUserRelationCommingAnimBinding implements ViewBinding {
  /**
   * Public and not final, so getRoot returns whatever value this field holds at the time of the
   * call.
   */
  public LiveSvgaAnimEffectLayout rootView;

  public LiveSvgaAnimEffectLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(19069);
    LiveSvgaAnimEffectLayout rootView = getRootLayout();
    MethodTracer.o(19069);
    return rootView;
  }
}
