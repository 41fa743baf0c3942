package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteTopicOptionItemView;

/**
 * Wraps a LiveLanmeBexVoteTopicOptionItemView in a public, mutable field. getRoot returns it as
 * it is, null until assigned.
 */
public final class LiveLanmeBexVoteTopicOptionItemLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteTopicOptionItemView optionItemView;

    public LiveLanmeBexVoteTopicOptionItemView getRootView() {
        return optionItemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19037);
        LiveLanmeBexVoteTopicOptionItemView root = getRootView();
        MethodTracer.o(19037);
        return root;
    }

}
