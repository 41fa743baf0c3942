/*
 * Holds a LiveRoomOperationTurntableTypeListView and returns it as the root; getRoot goes through
 * getTypeListView, so both give back the same object. There is no inflate or bind method, and the
 * root is whatever the public typeListView field holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableTypeListView;

public final class LiveRoomOperationTurntableViewStubTypeListViewBinding implements ViewBinding {
  @NonNull
  public LiveRoomOperationTurntableTypeListView typeListView;

  @NonNull
  public LiveRoomOperationTurntableTypeListView getTypeListView() {
    return typeListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18649);
    LiveRoomOperationTurntableTypeListView liveRoomOperationTurntableTypeListView = getTypeListView();
    MethodTracer.o(18649);
    return liveRoomOperationTurntableTypeListView;
  }
}
