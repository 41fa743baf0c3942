/*
 * View binding whose root is itself the item view, so the one constructor argument serves as both
 * the root and the typed view that callers use.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.personal.ui.widget.LivePersonalHostFunSeatItemView;

public final class LivePersonalHostItemViewFunSeatBinding implements ViewBinding {

    @NonNull
    public final LivePersonalHostFunSeatItemView rootView;

    /**
     * The root is the only state, and it is final, so it is set once here.
     */
    public LivePersonalHostItemViewFunSeatBinding(@NonNull LivePersonalHostFunSeatItemView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LivePersonalHostFunSeatItemView getRootItemView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Traced with one id on enter and exit; returns the same object as getRootItemView, typed
        // as a plain View.
        MethodTracer.enter(128108);
        LivePersonalHostFunSeatItemView livePersonalHostFunSeatItemView = getRootItemView();
        MethodTracer.exit(128108);
        return livePersonalHostFunSeatItemView;
    }
}
