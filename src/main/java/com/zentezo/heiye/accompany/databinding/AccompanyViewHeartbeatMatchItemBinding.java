/*
 * Exposes a heartbeat-match item view as the root of this binding through a public field. No
 * inflate or bind exists here, so getRootView and getRoot return whatever view was last stored in
 * itemView.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.adapter.itemView.AccompanyHeartbeatMatchMainItemView;

public final class AccompanyViewHeartbeatMatchItemBinding implements ViewBinding {
    @NonNull
    public AccompanyHeartbeatMatchMainItemView getRootView() {
        return itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35845);
        AccompanyHeartbeatMatchMainItemView rootView = getRootView();
        MethodTracer.o(35845);
        return rootView;
    }

    public AccompanyHeartbeatMatchMainItemView itemView;
}
