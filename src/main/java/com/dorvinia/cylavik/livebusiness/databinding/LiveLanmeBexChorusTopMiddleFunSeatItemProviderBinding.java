/*
 * Exposes a single seat item view, held in a public mutable field, as the binding's root. getRoot
 * returns whatever seatItemView currently refers to.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusTopMiddleSeatItemView;

public final class LiveLanmeBexChorusTopMiddleFunSeatItemProviderBinding implements ViewBinding {
    /**
     * No constructor or bind sets this field, so it stays null until a caller assigns it.
     */
    public LiveLanmeBexChorusTopMiddleSeatItemView seatItemView;

    public LiveLanmeBexChorusTopMiddleSeatItemView getSeatItemView() {
        return this.seatItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18791);
        LiveLanmeBexChorusTopMiddleSeatItemView liveLanmeBexChorusTopMiddleSeatItemView = getSeatItemView();
        MethodTracer.o(18791);
        return liveLanmeBexChorusTopMiddleSeatItemView;
    }
}
