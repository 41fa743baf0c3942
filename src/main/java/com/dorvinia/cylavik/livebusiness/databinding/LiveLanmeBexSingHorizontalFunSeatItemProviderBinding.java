/*
 * Wraps one seat item view as a ViewBinding whose root is that view itself, with no layout
 * inflation or id lookup.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingHorizontalSeatItemView;

public final class LiveLanmeBexSingHorizontalFunSeatItemProviderBinding implements ViewBinding {
    /**
     * Public and non-final with no constructor, so it must be assigned before getRoot is used.
     */
    @NonNull
    public LiveLanmeBexSingHorizontalSeatItemView seatItemView;

    @NonNull
    public LiveLanmeBexSingHorizontalSeatItemView getSeatItemView() {
        return seatItemView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Delegates to getSeatItemView, so the root and the field are always the same object.
        MethodTracer.i(18911);
        LiveLanmeBexSingHorizontalSeatItemView seatItemView = getSeatItemView();
        MethodTracer.o(18911);
        return seatItemView;
    }
}
