/*
 * Wraps one LiveLanmeBexVoteMiniMultiplePanelView as a ViewBinding. The public panelView field is
 * the only state, and getPanelView reads it. getRoot returns that same reference through the
 * getter, so the root is whatever view was last stored in the field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteMiniMultiplePanelView;

public final class LiveLanmeBexVoteMiniMultiplePanelLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteMiniMultiplePanelView panelView;

    public LiveLanmeBexVoteMiniMultiplePanelView getPanelView() {
        return this.panelView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18985);
        LiveLanmeBexVoteMiniMultiplePanelView panelView = getPanelView();
        MethodTracer.o(18985);
        return panelView;
    }
}
