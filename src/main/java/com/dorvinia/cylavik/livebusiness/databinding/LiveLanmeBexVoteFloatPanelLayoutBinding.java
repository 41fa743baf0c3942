/*
 * Exposes a float container widget as the binding root; getRoot reads the mutable container field
 * through its getter.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;

public final class LiveLanmeBexVoteFloatPanelLayoutBinding implements ViewBinding {
  /**
   * No constructor or bind sets this, so getRoot returns null until it is assigned.
   */
  public LiveLanmeBexVoteFloatContainer container;

  public LiveLanmeBexVoteFloatContainer getContainer() {
    return container;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18967);
    LiveLanmeBexVoteFloatContainer liveLanmeBexVoteFloatContainer = getContainer();
    MethodTracer.o(18967);
    return liveLanmeBexVoteFloatContainer;
  }
}
