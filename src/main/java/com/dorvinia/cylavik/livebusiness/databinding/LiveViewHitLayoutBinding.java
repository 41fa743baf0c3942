/*
 * Treats one LiveRoomGiftSendGiftDoubleHitLayout as the whole binding. getRoot returns the public
 * doubleHitLayout field through getDoubleHitLayout, between the trace enter and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;

public final class LiveViewHitLayoutBinding implements ViewBinding {
    /**
     * Root of the hierarchy.
     */
    @NonNull
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;

    /**
     * Returns the field unchanged; no code here assigns it, so a caller must set it before getRoot
     * is used.
     */
    @Nullable
    public LiveRoomGiftSendGiftDoubleHitLayout getDoubleHitLayout() {
        return doubleHitLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19211);
        LiveRoomGiftSendGiftDoubleHitLayout liveRoomGiftSendGiftDoubleHitLayout = getDoubleHitLayout();
        MethodTracer.onMethodExit(19211);
        return liveRoomGiftSendGiftDoubleHitLayout;
    }
}
