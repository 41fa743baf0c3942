/*
 * Wraps an audience item view as a ViewBinding; getRoot returns whatever the public itemView field
 * holds at the moment it is called.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.adapter.itemView.LiveRoomPendantLuckyBagAudienceItemView;

public final class LiveRoomPendantLuckyBagItemViewAudienceBinding implements ViewBinding {
  /**
   * Mutable and public, so the value getRoot returns is whatever was assigned here last.
   */
  public LiveRoomPendantLuckyBagAudienceItemView itemView;

  public LiveRoomPendantLuckyBagAudienceItemView getItemView() {
    return itemView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18725);
    LiveRoomPendantLuckyBagAudienceItemView view;
    view = getItemView();
    MethodTracer.o(18725);

    return view;
  }
}
