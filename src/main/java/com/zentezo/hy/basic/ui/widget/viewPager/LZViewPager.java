/*
 * A ViewPager that can keep its parent from intercepting touches once a gesture is clearly
 * horizontal, and that swallows exceptions thrown while dispatching or handling touches.
 * dispatchTouchEvent records the down point. It latches horizontalDragging when a move passes the
 * horizontal slop while staying under the vertical slop, and resets on up or cancel. The parent is
 * blocked only while that latch and disallowParentIntercept are both true.
 */
package com.zentezo.hy.basic.ui.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import od.DensityUtils2;

public class LZViewPager extends ViewPager {

    public float downX = -1;
    public float downY = -1;
    /**
     * Static, so the pixel values are computed once when the class loads and shared by every
     * instance.
     */
    public static int horizontalSlop = DensityUtils2.dpToPx(16.0f);
    public static int verticalSlop = DensityUtils2.dpToPx(16.0f);

    public boolean horizontalDragging = false;
    public boolean disallowParentIntercept;


    public LZViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LZViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.i(50886);
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Down coordinates of -1 mean no gesture is tracked, and a down at an x or y
                    // of 0 is skipped the same way. Once true, the flag is not checked again until
                    // up or cancel. Example with both slops at 48 px: dx 60 and dy 20 latch it,
                    // while dx 60 and dy 50 do not.
                    if (downX > 0 && downY > 0 && !horizontalDragging) {
                        float dx = Math.abs(ev.getX() - downX);
                        float dy = Math.abs(ev.getY() - downY);
                        horizontalDragging = dx > horizontalSlop && verticalSlop > dy;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downX = downY = -1;
                    horizontalDragging = false;
                    break;
                default:
                    break;
            }
            // Sent on every event, so while the latch is false the parent is explicitly allowed to
            // intercept again. A null parent throws here and falls into the catch, which returns
            // false.
            getParent().requestDisallowInterceptTouchEvent(horizontalDragging && disallowParentIntercept);
            boolean r = super.dispatchTouchEvent(ev);
            MethodTracer.o(50886);
            return r;
        } catch (Exception ig) {
            MethodTracer.o(50886);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodTracer.i(50885);
        try {
            boolean r = super.onTouchEvent(ev);
            MethodTracer.o(50885);
            return r;
        } catch (Exception ig) {
            MethodTracer.o(50885);
            return false;
        }
    }

    /**
     * Enable or disable requestDisallowInterceptTouchEvent.
     *
     * @param disallowParentIntercept if true, requestDisallowInterceptTouchEvent, else not.
     */
    public void setDisallowParentInterceptTouchEvent(boolean disallowParentIntercept) {
        this.disallowParentIntercept = disallowParentIntercept;
    }
}
