/*
 * Paints a fixed colour over the layout and all its children while the layout is disabled.
 */
package com.dorvinia.cylavik.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dorvinia.cylavik.R;

/**
 * 根据enabled显示灰色蒙层 的一个RelativeLayout
 */
public class PayLayout extends RelativeLayout{
    public PayLayout(Context context) {
        super(context);
    }

    public PayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw, so the colour lies on top of the children rather than
        // beneath them.
        if (!isEnabled()){
            canvas.drawColor(getResources().getColor(R.color.color_ccfffcf5));
        }
    }
}
