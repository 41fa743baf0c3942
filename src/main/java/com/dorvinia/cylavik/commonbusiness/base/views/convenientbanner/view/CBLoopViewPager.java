/*
 * A RecyclerView that caps fling speed so one swipe cannot throw the banner across many pages.
 * While the static limitFling switch is on, fling clamps each axis to plus or minus
 * MAX_FLING_VELOCITY before handing it to RecyclerView.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class CBLoopViewPager extends RecyclerView {


    public static final int MAX_FLING_VELOCITY = 3000;
    public static final float SCROLL_FACTOR = 0.5f;
    /**
     * Static, so switching it affects every instance at once.
     */
    public static boolean limitFling = true;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private int clampVelocity(int velocity) {
        MethodTracer.enter(93923);
        int finalVelocity = 0;
        // Keeps the sign and caps the magnitude. 5000 becomes 3000, -4200 becomes -3000, and 0
        // takes the else branch and stays 0.
        if (velocity > 0) {
            finalVelocity = Math.min(velocity, MAX_FLING_VELOCITY);
            MethodTracer.exit(93923);
            return finalVelocity;
        } else {
            finalVelocity = Math.max(velocity, -MAX_FLING_VELOCITY);
            MethodTracer.exit(93923);
            return finalVelocity;
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        MethodTracer.enter(93922);
        if (limitFling) {
            velocityX = clampVelocity(velocityX);
            velocityY = clampVelocity(velocityY);

        }
        // RecyclerView receives the clamped values, and its result is returned unchanged.
        boolean flingExecuted = super.fling(velocityX, velocityY);
        MethodTracer.exit(93922);
        return flingExecuted;
    }


}
