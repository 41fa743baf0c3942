/*
 * Linear layout that, after drawing itself and its children, paints the four corners outside a
 * rounded rectangle in a fill colour. The content then looks rounded against a background of that
 * colour. The radius comes from a dimension resource and the colour from a color resource, and XML
 * attributes can override both. setRoundRadius changes the radius later.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import ui.util.ScreenUtils;

/**
 * 限制View内的空间显示
 */
public class RoundBorderView extends LinearLayout {
    public Paint overlayPaint;
    public Paint fillPaint;
    public Paint textPaint;
    /**
     * Read in a field initializer, before initFromAttributes runs, so it is the fallback when the
     * radiusColor attribute is absent.
     */
    public int radiusColor = getResources().getColor(R.color.color_00000000);
    public Path path;
    public int roundRadius;

    public RoundBorderView(Context context) {
        this(context, null);
    }

    public RoundBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        MethodTracer.onMethodEnter(49783);
        path = new Path();
        // Default radius from the shared dimension, kept when the attribute is absent or attrs is
        // null.
        roundRadius = getResources().getDimensionPixelSize(R.dimen.general_radius);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundBorderViewStyle);

            roundRadius = typedArray.getDimensionPixelSize(R.styleable.RoundBorderViewStyle_roundBorderRadius, roundRadius);
            radiusColor = typedArray.getColor(R.styleable.RoundBorderViewStyle_radiusColor, radiusColor);
            typedArray.recycle();
        }
        fillPaint = new Paint();
        fillPaint.setColor(radiusColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);


        overlayPaint = new Paint();
        overlayPaint.setColor(getResources().getColor(R.color.color_423c35));
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setAlpha(163);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ScreenUtils.dpToPxWithContext(context, 24.0F));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        MethodTracer.onMethodExit(49783);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.onMethodEnter(49784);
        super.onDraw(canvas);
        MethodTracer.onMethodExit(49784);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.onMethodEnter(49785);
        // Children are drawn first, so the corner fill lies on top of them.
        super.draw(canvas);
        // 用圆角矩形与整个矩形的差集绘制四角遮罩
        path.reset();
        path.addRoundRect(
                new RectF(0, 0, getWidth(), getHeight()),
                roundRadius,
                roundRadius,
                Path.Direction.CW);
        // Example: for a 100x50 view with radius 10, points inside both shapes are covered twice
        // and left unfilled by EVEN_ODD. Only the corner areas, covered once by the full
        // rectangle, get painted.
        path.addRect(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, fillPaint);
        MethodTracer.onMethodExit(49785);
    }

    /**
     * Only stores the value; the new radius shows on the next draw, which this setter does not
     * request.
     */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }
}
