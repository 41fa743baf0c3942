/*
 * A text view in an icon typeface that can draw a ring and a filled circle behind its glyph,
 * centred and sized from the view's width, and that shows enabled and pressed states by changing
 * its alpha. The stroke colour, stroke width, fill colour and press effect come from XML
 * attributes, where zero leaves a colour or width off and the press effect defaults to on. onDraw
 * paints the circles first and then calls the superclass, so the glyph sits on top.
 */
package com.dorvinia.lizhi.lzauthorize.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.R;

import app.passport.ui.IconFontHolder;

public class IconFontTextView extends AppCompatTextView {

    /**
     * A value of 0 leaves the ring undrawn, so a fully transparent colour cannot be chosen here.
     */
    public int strokeColor;

    /**
     * In pixels; 0 keeps the paint's current style and width.
     */
    public int strokeWidth;

    public int fillColor;

    public boolean enablePressEffect = true;

    public Paint paint;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTypeface(IconFontHolder.getTypeface());

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontTextView, defStyleAttr, 0);

        // Each colour defaults to 0 and the width to 0, so a view with no attributes draws only
        // the glyph.
        strokeColor = typedArray.getColor(R.styleable.IconFontTextView_if_strokeColor, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.IconFontTextView_if_strokeWidth, 0);
        fillColor = typedArray.getColor(R.styleable.IconFontTextView_if_fillColor, 0);
        enablePressEffect = typedArray.getBoolean(R.styleable.IconFontTextView_if_enablePressEffect, true);

        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(95307);
        // Both circles are centred at (cx, cy), the middle of the view.
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        if (strokeColor != 0) {
            if (strokeWidth != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            paint.setColor(strokeColor);
            if (strokeWidth != -1) {
                // Insets the radius by half the stroke so the stroke stays inside the view: width
                // 100 and stroke 10 give radius 45, drawn from 40 to 50.
                canvas.drawCircle(cx, cy, getWidth() / 2 - strokeWidth / 2, paint);
            } else {
                canvas.drawCircle(cx, cy, getWidth() / 2, paint);
            }
        }
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            // Inside the ring, so the ring stays visible around it.
            canvas.drawCircle(cx, cy, getWidth() / 2 - (strokeColor != 0 && strokeWidth > 0 ? strokeWidth : 0), paint);
        }
        // Called last so the glyph is drawn over both circles.
        super.onDraw(canvas);
        MethodTracer.o(95307);
    }

    public void setEnablePressEffect(boolean enablePressEffect) {
        this.enablePressEffect = enablePressEffect;
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodTracer.i(95306);
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(1.0f);
        } else {
            // A disabled view is drawn at 20% opacity.
            setAlpha(0.2f);
        }
        MethodTracer.o(95306);
    }

    @Override
    public void setPressed(boolean pressed) {
        MethodTracer.i(95305);
        super.setPressed(pressed);
        // Returns early so press changes do not overwrite the disabled alpha.
        if (!isEnabled()) {
            MethodTracer.o(95305);
            return;
        }
        if (enablePressEffect) {
            if (pressed) {
                // Half opacity while held, restored to full on release.
                setAlpha(0.5f);
            } else {
                setAlpha(1.0f);
            }
        }
        MethodTracer.o(95305);
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        MethodTracer.i(95304);
        this.strokeColor = strokeColor;
        // Redraws so onDraw paints the ring in the new colour.
        invalidate();
        MethodTracer.o(95304);
    }
}
