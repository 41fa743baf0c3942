/*
 * Wraps a panel view that is assigned from outside through the public field. Nothing here inflates
 * or looks up views, and getRoot and getPanelView both return whatever the field holds, null until
 * assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoublePanelView;

public final class LiveLanmeBexVoteDoublePanelLayoutBinding implements ViewBinding {

  @Nullable
  public LiveLanmeBexVoteDoublePanelView panelView;

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18953);
    LiveLanmeBexVoteDoublePanelView panelView = getPanelView();
    MethodTracer.o(18953);
    return panelView;
  }

  @Nullable
  public LiveLanmeBexVoteDoublePanelView getPanelView() {
    return panelView;
  }

}
