/*
 * Exposes a LiveRoomOperationTurntableTypeItemView as the binding's root; getRoot reads it through
 * getItemView, so both return the same field. It declares no inflate or bind method, and the root
 * is whatever the public itemView field holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.adapter.itemView.LiveRoomOperationTurntableTypeItemView;

public final class LiveRoomOperationTurntableTypeItemProviderBinding implements ViewBinding {
  @NonNull
  public LiveRoomOperationTurntableTypeItemView itemView;

  @NonNull
  public LiveRoomOperationTurntableTypeItemView getItemView() {
    return itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18643);
    LiveRoomOperationTurntableTypeItemView liveRoomOperationTurntableTypeItemView = getItemView();
    MethodTracer.o(18643);
    return liveRoomOperationTurntableTypeItemView;
  }
}
