/*
 * Grid view that measures tall enough for every row, so it never scrolls on its own, and that
 * turns a tap anywhere on it into one click callback. A touch-down records its position. On
 * touch-up, if the finger moved no more than the system touch slop on either axis and a listener
 * is set, the listener fires and the event is consumed.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

public class NoScrollGridView extends GridView {
    /**
     * AT_MOST with a huge size lets the grid lay out all rows instead of fitting the parent's
     * height. Integer.MAX_VALUE >> 2 = 536870911, which fits the 30 size bits of a MeasureSpec.
     */
    public static final int noScrollMeasureSpec =
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    public float downX;
    public float downY;
    public int touchSlop;
    public View.OnClickListener clickListener;

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(AppContextHolder.getContext()).getScaledTouchSlop();
    }

    public NoScrollGridView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(AppContextHolder.getContext()).getScaledTouchSlop();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.onMethodEnter(49761);
        super.onMeasure(widthMeasureSpec, noScrollMeasureSpec);
        MethodTracer.onMethodExit(49761);
    }

    public final boolean isWithinTouchSlop(float startX, float endX, float startY, float endY) {
        MethodTracer.onMethodEnter(49763);
        float distanceX = Math.abs(startX - endX);
        float distanceY = Math.abs(startY - endY);

        // Both axes must stay within the slop; e.g. with touchSlop 8, moving from (10,10) to
        // (15,20) gives dy 10, which is not a tap.
        boolean within = !(distanceX > touchSlop || distanceY > touchSlop);
        MethodTracer.onMethodExit(49763);
        return within;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodTracer.onMethodEnter(49762);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                float upY = ev.getY();
                if (isWithinTouchSlop(downX, upX, downY, upY)) {   //如果两个点在误判为滑动的范围内，认为是点击事件
                    // Without a listener, a tap falls through to GridView's normal touch handling.
                    if (null != clickListener) {
                        clickListener.onClick(this);
                        MethodTracer.onMethodExit(49762);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        boolean onTouchEvent = super.onTouchEvent(ev);
        MethodTracer.onMethodExit(49762);
        return onTouchEvent;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is stored rather than passed to View, so clicks are raised only by
        // onTouchEvent above.
        this.clickListener = onClickListener;
    }
}
