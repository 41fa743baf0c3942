/*
 * Wraps a LiveFinishView as a ViewBinding. getRoot reads the liveFinishView field through
 * getLiveFinishView and returns it as a plain View, between MethodTracer.i and MethodTracer.o
 * calls that share the number 17830.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;

public final class LiveFinishViewBinding implements ViewBinding {
  @NonNull
  public LiveFinishView liveFinishView;

  @NonNull
  public LiveFinishView getLiveFinishView() {
    return liveFinishView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17830);
    LiveFinishView result = getLiveFinishView();
    MethodTracer.o(17830);
    return result;
  }
}
