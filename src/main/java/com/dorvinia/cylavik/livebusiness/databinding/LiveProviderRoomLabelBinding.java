/*
 * Makes a LiveRoomLabelItemView the root of a view binding. getRoot fetches the public field
 * through getLabelItemView, inside a MethodTracer enter and exit pair with one id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView.LiveRoomLabelItemView;

public final class LiveProviderRoomLabelBinding implements ViewBinding {
    /**
     * Read by getRoot as it stands, so assign it before asking for the root.
     */
    public LiveRoomLabelItemView labelItemView;

    public LiveRoomLabelItemView getLabelItemView() {
        return labelItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(18083);
        LiveRoomLabelItemView result = getLabelItemView();
        MethodTracer.onMethodExit(18083);
        return result;
    }
}
