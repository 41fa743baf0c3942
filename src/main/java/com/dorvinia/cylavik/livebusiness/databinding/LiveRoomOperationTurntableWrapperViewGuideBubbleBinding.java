/*
 * Exposes a LiveRoomOperationTurntableGuideBubbleView as the root; getRoot returns it through
 * getGuideBubbleView, so both give the same object. No inflate or bind method is declared, and the
 * root is whatever the public guideBubbleView field holds.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;

public final class LiveRoomOperationTurntableWrapperViewGuideBubbleBinding implements ViewBinding {
  @NonNull
  public LiveRoomOperationTurntableGuideBubbleView guideBubbleView;

  @NonNull
  public LiveRoomOperationTurntableGuideBubbleView getGuideBubbleView() {
    return guideBubbleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18655);
    LiveRoomOperationTurntableGuideBubbleView liveRoomOperationTurntableGuideBubbleView = getGuideBubbleView();
    MethodTracer.o(18655);
    return liveRoomOperationTurntableGuideBubbleView;
  }
}
