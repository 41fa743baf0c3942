/*
 * Holds a LiveLanmeBexFunSeatRoundSingingItemView as the root of a ViewBinding, with no inflate or
 * bind step; getRoot simply returns the rootView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.adapter.itemview.LiveLanmeBexFunSeatRoundSingingItemView;

public final class LiveLanmeBexFunSeatSingingRoundSeatItemProviderBinding implements ViewBinding {
    /**
     * This field is public and not final, so it must be assigned before getRoot is used; until
     * then getRoot returns null.
     */
    public LiveLanmeBexFunSeatRoundSingingItemView rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18849);
        LiveLanmeBexFunSeatRoundSingingItemView itemView = getItemView();
        MethodTracer.o(18849);
        return itemView;
    }

    public LiveLanmeBexFunSeatRoundSingingItemView getItemView() {
        return this.rootView;
    }
}
