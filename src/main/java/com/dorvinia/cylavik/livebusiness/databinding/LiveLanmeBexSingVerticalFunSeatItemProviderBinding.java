/*
 * Binding whose root is one vertical seat item view, stored in a public field that callers assign
 * directly; getRoot returns that field between tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingVerticalSeatItemView;

public final class LiveLanmeBexSingVerticalFunSeatItemProviderBinding implements ViewBinding {
    /**
     * Must be assigned before getRoot is called, because getRoot returns this field as it is.
     */
    public LiveLanmeBexSingVerticalSeatItemView seatView;

    @Override
    @NonNull
    public LiveLanmeBexSingVerticalSeatItemView getRoot() {
        MethodTracer.i(18919);
        LiveLanmeBexSingVerticalSeatItemView view = seatView;
        MethodTracer.o(18919);
        return view;
    }
}
