/*
 * Draws one filled circle described by a spring.Point, whose mode gives the paint color and whose
 * posZ gives the size. The circle is centered at (posZ, posZ) with radius posZ, so it fills a
 * square of side 2 × posZ from the view's top-left corner. Nothing is drawn until setPoint has
 * been called, and setPoint does not ask for a redraw itself.
 */
package com.zentezo.hy.basic.ui.widget.springindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import spring.Point;

public class CircleView extends View {
    public Paint paint;
    public Point point;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        MethodTracer.i(50248);
        // Anti-aliased fill; the color is set from the point on each draw.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        MethodTracer.o(50248);
    }

    /**
     * Returns the point's stored x, or 0 when no point is set; this is not the view's layout x.
     */
    public float getPointX() {
        MethodTracer.i(50249);
        if (null != point) {
            float posX = point.getPosX();
            MethodTracer.o(50249);
            return posX;
        }
        MethodTracer.o(50249);
        return 0;
    }

    public float getPointY() {
        MethodTracer.i(50250);
        if (null != point) {
            float posY = point.getPosY();
            MethodTracer.o(50250);
            return posY;
        }
        MethodTracer.o(50250);
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(50251);
        if (null != point) {
            paint.setColor(point.getMode());
            // With posZ 10 the circle spans 0 to 20 on both axes, matching a tab laid out 2 ×
            // radius wide.
            canvas.drawCircle(point.getPosZ(), point.getPosZ(), point.getPosZ(), paint);
        }
        super.onDraw(canvas);
        MethodTracer.o(50251);
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
