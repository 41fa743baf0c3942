/*
 * RelativeLayout that, while disabled, paints a color resource over everything its children drew,
 * dimming the whole block; enabled, it draws as usual.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public class PayLayout extends RelativeLayout {
    public PayLayout(Context context) {
        super(context);
    }

    public PayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        MethodTracer.onMethodEnter(33731);
        super.dispatchDraw(canvas);
        // Drawing after super.dispatchDraw puts the fill above the children; done before, the
        // children would cover it.
        if (!isEnabled()) {
            canvas.drawColor(getResources().getColor(R.color.color_ccfffcf5));
        }
        MethodTracer.onMethodExit(33731);
    }
}
