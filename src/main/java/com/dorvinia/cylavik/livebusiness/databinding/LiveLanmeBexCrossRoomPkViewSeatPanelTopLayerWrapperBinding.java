/*
 * Lets an already-built top-layer view stand in as a ViewBinding. Nothing is inflated or looked
 * up: getRoot returns whatever the public field holds when it is called.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKSeatPanelTopLayerView;

/**
 * 包装器ViewBinding，把LiveLanmeBexCrossRoomPKSeatPanelTopLayerView这个View类当成一个ViewBinding实现类，
 * getRoot返回该View。
 */
public final class LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerWrapperBinding implements ViewBinding {
    /**
     * Public and mutable with no constructor, so it stays null until a caller assigns it, and it
     * must be set before getRoot is used.
     */
    public LiveLanmeBexCrossRoomPKSeatPanelTopLayerView seatPanelTopLayerView;

    public LiveLanmeBexCrossRoomPKSeatPanelTopLayerView getSeatPanelTopLayerView() {
        return seatPanelTopLayerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18841);
        LiveLanmeBexCrossRoomPKSeatPanelTopLayerView seatPanelTopLayerView = getSeatPanelTopLayerView();
        MethodTracer.o(18841);
        return seatPanelTopLayerView;
    }
}
