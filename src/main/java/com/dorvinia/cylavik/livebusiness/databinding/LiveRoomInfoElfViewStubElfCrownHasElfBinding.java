/*
 * Holds a LiveRoomInfoElfCrownHasElfView root that callers assign directly, with no inflate or
 * bind. getRoot returns it as a View and returns null until it is set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomInfo.elf.ui.widget.LiveRoomInfoElfCrownHasElfView;

public final class LiveRoomInfoElfViewStubElfCrownHasElfBinding implements ViewBinding {
  /**
   * Public and mutable; this is the binding's only state.
   */
  public LiveRoomInfoElfCrownHasElfView rootView;

  public LiveRoomInfoElfCrownHasElfView getRootElfCrownView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18277);
    LiveRoomInfoElfCrownHasElfView view = getRootElfCrownView();
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18277);
    return view;
  }

}
