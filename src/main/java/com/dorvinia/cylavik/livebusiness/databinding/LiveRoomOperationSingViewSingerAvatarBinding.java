/*
 * Exposes a CommonMicSeatStateAvatarView as a ViewBinding root. There is no inflate or bind method
 * here.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.roomStateAvatar.ui.widget.CommonMicSeatStateAvatarView;

public final class LiveRoomOperationSingViewSingerAvatarBinding implements ViewBinding {
    /**
     * Public and mutable, and null until assigned by the holder. getRoot returns its current
     * value.
     */
    public CommonMicSeatStateAvatarView rootView;

    public CommonMicSeatStateAvatarView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18571);
        CommonMicSeatStateAvatarView rootView = getRootView();
        MethodTracer.o(18571);
        return rootView;
    }

}
