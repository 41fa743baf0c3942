/*
 * Offers no inflate or bind factory, so code that creates it must assign topicPanelView before
 * getRoot is used.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteTopicPanelView;

/**
 * Wraps a LiveLanmeBexVoteTopicPanelView in a public, mutable field. getRoot returns it
 * unchecked, null until assigned.
 */
public final class LiveLanmeBexVoteTopicPanelLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteTopicPanelView topicPanelView;

    public LiveLanmeBexVoteTopicPanelView getRootView() {
        return topicPanelView;
    }

    /**
     * Reads the field through getRootView between MethodTracer calls sharing id 19045, and widens
     * it to View.
     */
    @Override
    public View getRoot() {
        MethodTracer.i(19045);
        LiveLanmeBexVoteTopicPanelView root = getRootView();
        MethodTracer.o(19045);
        return root;
    }

}
