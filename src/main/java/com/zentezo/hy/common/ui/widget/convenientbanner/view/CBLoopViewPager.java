/*
 * RecyclerView that caps fling speed at 3000 in either direction on both axes while a process-wide
 * switch is on, so one swipe travels less far; fling clamps through clampFling before handing off.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class CBLoopViewPager extends RecyclerView {

    /**
     * Static, so changing it affects every instance in the process at once.
     */
    public static boolean enableFlingLimit = true;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Caps the magnitude at 3000 and keeps the sign: 5000 gives 3000, -4500 gives -3000, and 0
     * takes the else branch and stays 0.
     */
    public final int clampFling(int velocity) {
        MethodTracer.i(45141);
        if (velocity > 0) {
            int clamped = Math.min(velocity, 3000);
            MethodTracer.o(45141);
            return clamped;
        } else {
            int clamped = Math.max(velocity, -3000);
            MethodTracer.o(45141);
            return clamped;
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        MethodTracer.i(45140);
        boolean consumed;

        // With the switch off, both velocities reach RecyclerView unchanged.
        if (enableFlingLimit) {
            velocityX = clampFling(velocityX);
            velocityY = clampFling(velocityY);
            consumed = super.fling(velocityX, velocityY);
        }
        else {
            consumed = super.fling(velocityX, velocityY);
        }

        MethodTracer.o(45140);
        return consumed;
    }


}
