/*
 * Presents an existing LiveRoomOperationQuickEmotionMainContentItemView as a ViewBinding root;
 * getRoot delegates to getMainContentItemView, which returns the public rootView field the caller
 * fills in.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemView.LiveRoomOperationQuickEmotionMainContentItemView;

public final class LiveRoomOperationQuickEmotionWrapperItemViewMainContentBinding implements ViewBinding {
  /**
   * Left unset by this class, so it must hold the item view before getRoot, whose result is
   * exactly what this field holds at that moment.
   */
  public LiveRoomOperationQuickEmotionMainContentItemView rootView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18499);
    LiveRoomOperationQuickEmotionMainContentItemView liveRoomOperationQuickEmotionMainContentItemView = getMainContentItemView();
    MethodTracer.o(18499);
    return liveRoomOperationQuickEmotionMainContentItemView;
  }

  public LiveRoomOperationQuickEmotionMainContentItemView getMainContentItemView() {
    return rootView;
  }

}
