/*
 * Draws two concentric stroked circles, white with radius dpToPx(32) inside one of color_fe5353
 * with radius dpToPx(40), in a square view whose side, size, is a third of
 * DensityUtils.getScreenWidth. onMeasure sets the square and the center point that onDraw reads.
 */
package com.dorvinia.cylavik.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.R;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;


public class FoucsView extends View {

    /**
     * Public, but onMeasure overwrites both with half of size on each pass, so values set from
     * outside hold only until the next measure.
     */
    public int centerX;
    public int centerY;
    public int size;
    public Paint paint;

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoucsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fixed once here: a screen width of 1080 gives 360, and onMeasure uses it whatever the
        // parent's specs ask.
        size = DensityUtils.getScreenWidth(context) / 3;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(146395);
        super.onDraw(canvas);
        paint.setColor(0xffffffff);
        canvas.drawCircle(centerX, centerY, DensityUtils.dpToPx(32.0f), paint);
        // The color is reset before each circle because the two draws share one Paint.
        paint.setColor(getResources().getColor(R.color.color_fe5353));
        canvas.drawCircle(centerX, centerY, DensityUtils.dpToPx(40.0f), paint);
        MethodTracer.o(146395);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(146394);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerX = (int) (size / 2d);
        centerY = (int) (size / 2d);
        setMeasuredDimension(size, size);
        MethodTracer.o(146394);
    }
}
