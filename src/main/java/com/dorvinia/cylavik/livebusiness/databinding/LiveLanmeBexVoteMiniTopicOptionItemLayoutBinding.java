/*
 * Presents a single LiveLanmeBexVoteTopicMiniOptionItemView as a ViewBinding. The public itemView
 * field holds the only state, and getItemView reads it. getRoot returns that reference through the
 * getter, so the root is whatever item view was last assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteTopicMiniOptionItemView;

public final class LiveLanmeBexVoteMiniTopicOptionItemLayoutBinding implements ViewBinding {
    public LiveLanmeBexVoteTopicMiniOptionItemView itemView;

    public LiveLanmeBexVoteTopicMiniOptionItemView getItemView() {
        return this.itemView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18991);
        LiveLanmeBexVoteTopicMiniOptionItemView itemView = getItemView();
        MethodTracer.o(18991);
        return itemView;
    }
}
