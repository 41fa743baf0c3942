/*
 * Wraps a single anchor item view as a view binding. getRoot returns the anchorItemView field
 * through its getter, between a matched pair of tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.vote.ui.adapter.itemView.LiveRoomOperationVoteStartAnchorItemView;

public final class LiveRoomOperationVoteItemAnchorBinding implements ViewBinding {
    /**
     * Public and not final, so the field can be reassigned from outside; getRoot reads its current
     * value each time it is called.
     */
    @NonNull
    public LiveRoomOperationVoteStartAnchorItemView anchorItemView;

    @NonNull
    public LiveRoomOperationVoteStartAnchorItemView getAnchorItemView() {
        return anchorItemView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18677);
        LiveRoomOperationVoteStartAnchorItemView root = getAnchorItemView();
        MethodTracer.o(18677);
        return root;
    }
}
