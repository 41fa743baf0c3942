/*
 * Presents an existing LiveRoomOperationQuickEmotionPlayFunView as a ViewBinding root; with no
 * inflate or bind method, the view is supplied only through the public rootView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.widget.LiveRoomOperationQuickEmotionPlayFunView;

public final class LiveRoomOperationQuickEmotionViewStubPlayFunViewBinding implements ViewBinding {
  /**
   * Nothing in this class assigns it; set it before getRoot or getPlayFunView, which both just
   * return it.
   */
  public LiveRoomOperationQuickEmotionPlayFunView rootView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18495);
    LiveRoomOperationQuickEmotionPlayFunView liveRoomOperationQuickEmotionPlayFunView = getPlayFunView();
    MethodTracer.o(18495);
    return liveRoomOperationQuickEmotionPlayFunView;
  }

  public LiveRoomOperationQuickEmotionPlayFunView getPlayFunView() {
    return rootView;
  }

}
