package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;

/**
 * Wraps a LiveLanmeBexVotePanelView held in a public, mutable field. getRoot returns that field
 * as it is, null until assigned.
 */
public final class LiveLanmeBexVotePanelLayoutBinding implements ViewBinding {
    public LiveLanmeBexVotePanelView panelView;

    public LiveLanmeBexVotePanelView getRootView() {
        return panelView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19019);
        LiveLanmeBexVotePanelView root = getRootView();
        MethodTracer.o(19019);
        return root;
    }

}
