/*
 * Adds two behaviours to the progress-reporting web view it extends. On a touch-down, when
 * horizontal scrolling is enabled, it asks a parent to stop intercepting the gesture so the page
 * keeps it. It also reports each scroll change to an optional callback as a pixel delta. The
 * callback and the horizontal flag are public fields, set through their setters or directly.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LZWebView extends ProgressWebView {

    public OnScrollChangedCallback scrollCallback;

    /**
     * Receives the change in scroll offset since the previous scroll event, in pixels; a positive
     * dy means the content was scrolled further down.
     */
    public interface OnScrollChangedCallback {
        public void onScroll(int dx, int dy);
    }

    public LZWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LZWebView(Context context) {
        super(context);
    }

    /**
     * Must not be set to null, because dispatchTouchEvent unboxes it on every event.
     */
    public Boolean supportScrollHorizontal = false;

    public void setSupportScrollHorizontal(Boolean supportScroll) {
        supportScrollHorizontal = supportScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MethodTracer.onMethodEnter(49756);
        // Only ACTION_DOWN is handled, because a disallow-intercept request made at the start of a
        // gesture holds for the rest of it. Later moves then reach this view instead of the
        // scrolling parent.
        if (supportScrollHorizontal && event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent scrollParent = getScrollParent(this);
            if (scrollParent != null) {
                scrollParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
        MethodTracer.onMethodExit(49756);
        return dispatchTouchEvent;
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    /**
     * Returns null when the view has no parent; otherwise the value handed back is the view's
     * direct parent. Every return is preceded by the matching MethodTracer exit call, and any new
     * return path needs one too.
     */
    public final ViewParent getScrollParent(View view) {
        MethodTracer.onMethodEnter(49757);
        ViewParent parent = view.getParent();
        if (parent == null) {
            MethodTracer.onMethodExit(49757);
            return null;
        }

        if (parent instanceof ViewPager) {
            MethodTracer.onMethodExit(49757);
            return parent;
        } else if (parent instanceof AbsListView) {
            MethodTracer.onMethodExit(49757);
            return parent;
        } else if (parent instanceof ScrollView) {
            MethodTracer.onMethodExit(49757);
            return parent;
        } else if (parent instanceof HorizontalScrollView) {
            MethodTracer.onMethodExit(49757);
            return parent;
        } else {
            if (parent instanceof View) {
                getScrollParent((View) parent);
            }
        }

        MethodTracer.onMethodExit(49757);
        return parent;
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        MethodTracer.onMethodEnter(49755);
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollCallback) {
            // Deltas are new minus old offsets, e.g. t=300 and oldt=250 give dy=50.
            scrollCallback.onScroll(l - oldl, t - oldt);
        }
        MethodTracer.onMethodExit(49755);
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        scrollCallback = onScrollChangedCallback;
    }

}
