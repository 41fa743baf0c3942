/*
 * Lets a scrolling view sit below an app bar inside a CoordinatorLayout by handing nested-scroll
 * starts and touch interception to AppBarLayout.ScrollingViewBehavior, with each call wrapped in
 * paired enter and exit trace markers. When the view it depends on changes, the superclass still
 * repositions the child, but the method reports no change to the layout.
 */
package com.dorvinia.cylavik.socialbusiness.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class PlayerHomeBeHavior extends AppBarLayout.ScrollingViewBehavior {

    public PlayerHomeBeHavior() {
        super();
    }

    public PlayerHomeBeHavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        MethodTracer.i(23409);
        boolean b = super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        MethodTracer.o(23409);
        return b;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        MethodTracer.i(23410);
        // The superclass may move or resize the child here; its return value is dropped.
        super.onDependentViewChanged(parent, child, dependency);
        MethodTracer.o(23410);
        // Always returns false, so CoordinatorLayout is told the child's size and position did not
        // change even when the superclass moved it.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        MethodTracer.i(23411);
        boolean b = super.onInterceptTouchEvent(parent, child, ev);
        MethodTracer.o(23411);
        return b;
    }
}
