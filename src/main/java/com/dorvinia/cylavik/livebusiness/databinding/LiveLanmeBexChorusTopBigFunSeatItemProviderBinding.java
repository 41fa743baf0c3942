/*
 * Wraps one chorus seat item view, set from outside, as the root of a ViewBinding; getRoot reads
 * the public field through getSeatItemView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusTopBigSeatItemView;

/**
 * Wraps one LiveLanmeBexChorusTopBigSeatItemView. Nothing here creates or assigns it.
 */
public final class LiveLanmeBexChorusTopBigFunSeatItemProviderBinding implements ViewBinding {
    public LiveLanmeBexChorusTopBigSeatItemView seatItemView;

    public LiveLanmeBexChorusTopBigSeatItemView getSeatItemView() {
        return seatItemView;
    }

    @Override
    public View getRoot() {
        // Returns whatever the field holds when called, so getRoot gives null until outside code
        // assigns seatItemView. The tracer calls numbered 18783 bracket the read.
        MethodTracer.i(18783);
        LiveLanmeBexChorusTopBigSeatItemView liveLanmeBexChorusTopBigSeatItemView = getSeatItemView();
        MethodTracer.o(18783);
        return liveLanmeBexChorusTopBigSeatItemView;
    }
}
