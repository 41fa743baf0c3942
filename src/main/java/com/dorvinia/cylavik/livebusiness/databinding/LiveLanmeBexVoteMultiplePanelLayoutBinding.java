/*
 * Wraps a LiveLanmeBexVoteMultiplePanelView as a ViewBinding whose root is the public panelView
 * field, read through getPanelView. getRoot returns that same reference, so its result follows
 * whatever view was last stored there.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteMultiplePanelView;

public final class LiveLanmeBexVoteMultiplePanelLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteMultiplePanelView panelView;

    public LiveLanmeBexVoteMultiplePanelView getPanelView() {
        return this.panelView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19001);
        LiveLanmeBexVoteMultiplePanelView panelView = getPanelView();
        MethodTracer.o(19001);
        return panelView;
    }
}
