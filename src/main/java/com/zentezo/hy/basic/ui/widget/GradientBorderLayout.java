/*
 * Draws a circular ring of border_width over its children, stroked with a gradient shader. The
 * width is read from attributes at construction. onMeasure passes super a size enlarged by that
 * width, and onSizeChanged records the laid-out size that the gradient setters use. A gradient set
 * before the first layout is therefore built over a 0 by 0 area. dispatchDraw paints the ring
 * after the children, so it sits on top of them.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 渐变圆形边框布局
 */
public class GradientBorderLayout extends FrameLayout {
    public int borderWidth;
    /**
     * Stay 0 until the first onSizeChanged; only the gradient setters read them.
     */
    public int width;
    public int height;
    /**
     * Stroke paint for the ring; until a gradient setter gives it a shader, it draws in Paint's
     * default black.
     */
    public Paint paint;

    public GradientBorderLayout(Context context) {
        this(context, null);
    }

    public GradientBorderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientBorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBorder(context, attrs, defStyleAttr);
    }

    public final void initBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.i(49631);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientBorderLayout);
        // A width of 0, which is the default, turns the ring off in dispatchDraw.
        borderWidth = typedArray.getDimensionPixelOffset(R.styleable.GradientBorderLayout_border_width, 0);
        typedArray.recycle();

        paint.setStrokeWidth(borderWidth);

        MethodTracer.o(49631);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.i(49632);
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        MethodTracer.o(49632);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(49633);
        // Keeps each measure mode but adds borderWidth to the size; e.g. EXACTLY 100 with a border
        // of 4 is measured as 104.
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) + borderWidth;
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec) + borderWidth;

        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.getMode(widthMeasureSpec)),
                View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.getMode(heightMeasureSpec)));
        MethodTracer.o(49633);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        MethodTracer.i(49634);
        try {
            super.dispatchDraw(canvas);
            if (borderWidth > 0) {
                float cx = getWidth() / 2f;
                float cy = getHeight() / 2f;
                // A stroke is centred on its path, so the radius is inset by half the stroke to
                // keep the ring inside the shorter side. For example, at 100x80 with a border of 4
                // the radius is 38 and the outer edge reaches 40.
                float radius = Math.min(getWidth(), getHeight()) / 2f - borderWidth / 2f;
                canvas.drawCircle(cx, cy, radius, paint);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(49634);
    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        MethodTracer.i(49635);
        // Skips an invalidate when the width is unchanged. No layout pass is requested, so the
        // size added in onMeasure updates only at the next measure.
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            paint.setStrokeWidth(this.borderWidth);
            invalidate();
        }
        MethodTracer.o(49635);
    }

    /**
     * 设置对角渐变
     */
    public void setDiagonalGradient(int color1, int color2) {
        MethodTracer.i(49636);
        // Runs from the top-left corner to the centre; CLAMP extends color2 beyond the centre, so
        // the lower-right half of the ring is solid color2.
        LinearGradient shader =
                new LinearGradient(
                        0,
                        0,
                        width / 2f,
                        height / 2f,
                        new int[]{color1, color2},
                        null,
                        Shader.TileMode.CLAMP);
        paint.setShader(shader);
        invalidate();
        MethodTracer.o(49636);
    }

    /**
     * 设置竖向渐变
     */
    public void setVerticalGradient(int color1, int color2) {
        MethodTracer.i(49637);
        // Runs from top-centre to bottom-centre across the full recorded height.
        LinearGradient shader =
                new LinearGradient(
                        width / 2f,
                        0,
                        width / 2f,
                        height,
                        new int[]{color1, color2},
                        null,
                        Shader.TileMode.CLAMP);
        paint.setShader(shader);
        invalidate();
        MethodTracer.o(49637);
    }

    /**
     * 设置边框颜色（起止两色，竖向渐变）
     */
    public void setBorderColors(int startColor, int endColor) {
        setVerticalGradient(startColor, endColor);
    }

}
