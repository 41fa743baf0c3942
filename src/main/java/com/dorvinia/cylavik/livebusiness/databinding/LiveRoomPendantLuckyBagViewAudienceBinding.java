/*
 * Wraps an audience view as a ViewBinding; getRoot reads the public view field at call time and
 * returns it inside a MethodTracer bracket.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagAudienceView;

public final class LiveRoomPendantLuckyBagViewAudienceBinding implements ViewBinding {
  /**
   * Public and non-final, so getRoot reflects the latest assignment to this field.
   */
  public LiveRoomPendantLuckyBagAudienceView view;

  public LiveRoomPendantLuckyBagAudienceView getView() {
    return view;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18729);
    LiveRoomPendantLuckyBagAudienceView audienceView;
    audienceView = getView();
    MethodTracer.o(18729);
    return audienceView;
  }
}
