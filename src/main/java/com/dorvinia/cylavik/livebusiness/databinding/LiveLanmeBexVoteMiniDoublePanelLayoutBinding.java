/*
 * Makes a mini double panel view the binding root; getRoot returns the panelView field through its
 * getter, between tracer entry and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteMiniDoublePanelView;

public final class LiveLanmeBexVoteMiniDoublePanelLayoutBinding implements ViewBinding {
  /**
   * Public and mutable with no constructor setting it, so getRoot yields null until it is
   * assigned.
   */
  public LiveLanmeBexVoteMiniDoublePanelView panelView;

  public LiveLanmeBexVoteMiniDoublePanelView getPanelView() {
    return panelView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18979);
    LiveLanmeBexVoteMiniDoublePanelView liveLanmeBexVoteMiniDoublePanelView = getPanelView();
    MethodTracer.o(18979);
    return liveLanmeBexVoteMiniDoublePanelView;
  }
}
