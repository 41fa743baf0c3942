/*
 * Exposes a LiveLanmeBexMusicPersonalSeatItemView as a ViewBinding whose root is that same view.
 * getRoot reads the public, non-final seatItemView field through its getter, so it returns
 * whatever the field holds at call time.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.adapter.itemView.LiveLanmeBexMusicPersonalSeatItemView;

public final class LiveLanmeBexMusicPersonalItemViewSeatWrapperBinding implements ViewBinding {
    @NonNull
    public LiveLanmeBexMusicPersonalSeatItemView seatItemView;

    @NonNull
    public LiveLanmeBexMusicPersonalSeatItemView getSeatItemView() {
        return seatItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18867);
        LiveLanmeBexMusicPersonalSeatItemView seatItemView = getSeatItemView();
        MethodTracer.o(18867);
        return seatItemView;
    }
}
