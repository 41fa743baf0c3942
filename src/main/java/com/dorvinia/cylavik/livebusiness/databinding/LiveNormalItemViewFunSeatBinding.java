/*
 * Wraps a single LiveFunSeatItemView as the binding root. getRoot returns it through
 * getSeatItemView, and no child views are bound, so seat contents are reached through that view
 * rather than through this binding.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveFunSeatItemView;

public final class LiveNormalItemViewFunSeatBinding implements ViewBinding {

    @NonNull
    public LiveFunSeatItemView seatItemView;

    @NonNull
    public LiveFunSeatItemView getSeatItemView() {
        return this.seatItemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The entry and exit tracer calls share one number around the getter.
        MethodTracer.i(18059);
        LiveFunSeatItemView seatItemView = getSeatItemView();
        MethodTracer.o(18059);
        return seatItemView;
    }
}
