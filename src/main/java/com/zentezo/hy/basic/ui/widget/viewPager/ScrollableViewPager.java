/*
 * A ViewPager whose touch paging is switched by scrollEnabled, which starts false. While it is
 * disabled, both touch hooks return false without reaching the ViewPager, so swipes neither
 * intercept nor consume and go to children or the parent. setCurrentItem still changes pages from
 * code.
 */
package com.zentezo.hy.basic.ui.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ScrollableViewPager extends ViewPager {

    public boolean scrollEnabled;

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodTracer.i(50887);
        if (scrollEnabled) {
            boolean r = super.onInterceptTouchEvent(ev);
            MethodTracer.o(50887);
            return r;
        }
        MethodTracer.o(50887);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodTracer.i(50888);
        if (scrollEnabled) {
            boolean r = super.onTouchEvent(ev);
            MethodTracer.o(50888);
            return r;
        }
        MethodTracer.o(50888);
        return false;
    }

    /**
     * Checked on each touch event, so a change applies from the next event.
     */
    public void setCanScroll(boolean isCanScroll) {
        scrollEnabled = isCanScroll;
    }
}
