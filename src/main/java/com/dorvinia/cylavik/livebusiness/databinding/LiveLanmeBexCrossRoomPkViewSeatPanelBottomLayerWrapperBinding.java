/*
 * Lets an already-built bottom-layer view stand in as a ViewBinding. No inflation or lookup
 * happens here: getRoot returns whatever the public field holds at call time.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView;

/**
 * 包装器ViewBinding，把LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView这个View类当成一个ViewBinding实现类，
 * getRoot返回该View。
 */
public final class LiveLanmeBexCrossRoomPkViewSeatPanelBottomLayerWrapperBinding implements ViewBinding {
    /**
     * Public, mutable and without a constructor, so it stays null until a caller assigns it, and
     * it must be set before getRoot is used.
     */
    public LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView seatPanelBottomLayerView;

    public LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView getSeatPanelBottomLayerView() {
        return seatPanelBottomLayerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18835);
        LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView seatPanelBottomLayerView = getSeatPanelBottomLayerView();
        MethodTracer.o(18835);
        return seatPanelBottomLayerView;
    }
}
