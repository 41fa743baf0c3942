/*
 * Presents an existing LiveRoomOperationQuickEmotionPlayFunItemView as a ViewBinding root, read
 * through getPlayFunItemView from the caller-set rootView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemView.LiveRoomOperationQuickEmotionPlayFunItemView;

public final class LiveRoomOperationQuickEmotionWrapperItemViewPlayFunBinding implements ViewBinding {
  /**
   * Must be assigned before getRoot, since getRoot returns exactly what this field holds when
   * called.
   */
  public LiveRoomOperationQuickEmotionPlayFunItemView rootView;

  @Override
  @NonNull
  public View getRoot() {
    // Paired with MethodTracer.o(18503) below, so the traced span covers only the getter call.
    MethodTracer.i(18503);
    LiveRoomOperationQuickEmotionPlayFunItemView liveRoomOperationQuickEmotionPlayFunItemView = getPlayFunItemView();
    MethodTracer.o(18503);
    return liveRoomOperationQuickEmotionPlayFunItemView;
  }

  public LiveRoomOperationQuickEmotionPlayFunItemView getPlayFunItemView() {
    return rootView;
  }

}
