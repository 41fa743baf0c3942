/*
 * Wraps a single LiveSvgaAnimEffectLayout as the binding root. getRoot returns it through
 * getNobleEnterRoomAnimEffect, so callers of getRoot get the effect layout typed only as View.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;

public final class LiveLayoutUserNobleEnterRoomAnimEffectBinding implements ViewBinding {

    /**
     * The field is both the root and the only view this binding exposes.
     */
    @NonNull
    public LiveSvgaAnimEffectLayout nobleEnterRoomAnimEffect;

    @NonNull
    public LiveSvgaAnimEffectLayout getNobleEnterRoomAnimEffect() {
        return this.nobleEnterRoomAnimEffect;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The entry and exit tracer calls share one matching number.
        MethodTracer.i(18049);
        LiveSvgaAnimEffectLayout nobleEnterRoomAnimEffect = getNobleEnterRoomAnimEffect();
        MethodTracer.o(18049);
        return nobleEnterRoomAnimEffect;
    }
}
