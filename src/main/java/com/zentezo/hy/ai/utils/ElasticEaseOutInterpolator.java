/*
 * Elastic ease-out curve: output starts at 0, overshoots and oscillates around 1, damped by a
 * 2^(-10·input) factor.
 */
package com.zentezo.hy.ai.utils;

import android.view.animation.Interpolator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ElasticEaseOutInterpolator implements Interpolator {

    public final float period;

    public ElasticEaseOutInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        MethodTracer.i(39265);
        // At input 0 this is sin(-π/2)+1 = 0; period must be nonzero.
        final float v = (float) (Math.pow(2, -10 * input) * Math.sin((((input - this.period / 4) * (Math.PI * 2)) / this.period)) + 1);
        MethodTracer.o(39265);
        return  v;
    }
}
