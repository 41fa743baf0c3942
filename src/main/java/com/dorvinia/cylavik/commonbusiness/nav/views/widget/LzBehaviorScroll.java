/*
 * Scrolling-view behavior for a CoordinatorLayout child laid out below an AppBarLayout. It reads
 * how far the view overlaps the app bar from its layout attributes and otherwise keeps the parent
 * behavior unchanged.
 */
package com.dorvinia.cylavik.commonbusiness.nav.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvinia.cylavik.R;

public class LzBehaviorScroll extends AppBarLayout.ScrollingViewBehavior {
    public LzBehaviorScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first attribute of this styleable is read in pixels, defaulting to 0 when it is
        // absent. It is passed to setOverlayTop. recycle then returns the TypedArray, so it must
        // not be read after this.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollingViewBehavior_Layout);
        setOverlayTop(a.getDimensionPixelSize(0, 0));
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(parent, child, ev);
        return result;
    }
}
