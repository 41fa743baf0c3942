/*
 * Adapts one LiveLanmeBexVoteMiniTopicPanelView to ViewBinding. panelView is the sole field,
 * public and assignable, and getRoot returns it through getPanelView, so the root is whatever
 * panel view the field holds when getRoot is called.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteMiniTopicPanelView;

public final class LiveLanmeBexVoteMiniTopicPanelLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteMiniTopicPanelView panelView;

    public LiveLanmeBexVoteMiniTopicPanelView getPanelView() {
        return this.panelView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18995);
        LiveLanmeBexVoteMiniTopicPanelView panelView = getPanelView();
        MethodTracer.o(18995);
        return panelView;
    }
}
