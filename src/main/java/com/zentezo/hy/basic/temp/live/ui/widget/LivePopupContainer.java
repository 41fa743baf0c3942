/*
 * Frame that claims a touch-down reaching its own onTouchEvent when the OnTounchEvent listener
 * asks to intercept; otherwise default handling applies.
 */
package com.zentezo.hy.basic.temp.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class LivePopupContainer extends FrameLayout {

    public OnTounchEvent touchListener;

    public LivePopupContainer(Context context) {
        super(context);
    }

    public LivePopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePopupContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN makes this view the target for the rest of that gesture; other
        // actions always use the default.
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchListener != null && touchListener.isInterceptTouchEvent()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTounchEvent(OnTounchEvent listener) {
        this.touchListener = listener;
    }

    /**
     * Asked at each touch-down; returning true blocks the touch.
     */
    public interface OnTounchEvent {
       boolean isInterceptTouchEvent();
    }

}
