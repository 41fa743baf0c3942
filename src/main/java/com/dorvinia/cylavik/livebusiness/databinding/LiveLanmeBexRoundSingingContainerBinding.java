/*
 * Wraps a LiveLanmeBexRoundSingingPanelView as a ViewBinding root with no inflation or lookup;
 * getRoot reads the mutable public rootView field through getRootView, so it reflects the latest
 * assignment and is null before any.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;

public final class LiveLanmeBexRoundSingingContainerBinding implements ViewBinding {
  public LiveLanmeBexRoundSingingPanelView rootView;

  public LiveLanmeBexRoundSingingPanelView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18887);
    LiveLanmeBexRoundSingingPanelView liveLanmeBexRoundSingingPanelView = getRootView();
    MethodTracer.o(18887);
    return liveLanmeBexRoundSingingPanelView;
  }

}
