/*
 * Exposes a LiveRoomGiftSendGiftDecorationBlindBoxEffectView held in a public field as the
 * ViewBinding root. getRootView keeps that widget type for callers that need its own methods.
 * getRoot forwards to it and returns the same object as a View, or null while the field is
 * unassigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;

public final class LiveLayoutBlindBoxEffectBinding implements ViewBinding {

    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView rootView;

    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17979);
        LiveRoomGiftSendGiftDecorationBlindBoxEffectView root = getRootView();
        MethodTracer.o(17979);
        return root;
    }
}
