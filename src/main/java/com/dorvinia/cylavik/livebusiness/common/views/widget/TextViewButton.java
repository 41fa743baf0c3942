/*
 * Icon-font text view that can draw a circle behind its text, with colour and stroke width taken
 * from XML or setStrokeColor. It fades to 0.2 alpha when disabled and to 0.5 while pressed.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@SuppressLint("ViewConstructor")
public class TextViewButton extends IconFontTextView {

    public int strokeWidth;
    public int strokeColor;
    public Paint strokePaint;

    public TextViewButton(Context context) {
        this(context, null);
    }

    public TextViewButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both attributes default to 0, so no circle is drawn without a stroke colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewButton, defStyleAttr, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewButton_tvb_strokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.TextViewButton_tvb_strokeColor, 0);
        typedArray.recycle();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.begin(93715);
        if (strokeColor != 0) {
            int width = getWidth();
            int halfWidth = width / 2;

            // With strokeWidth 0 the paint keeps its default fill style, giving a solid disc
            // instead of a ring.
            if (strokeWidth != 0) {
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
            }

            strokePaint.setColor(strokeColor);
            // The circle is centred at (width/2, width/2) using only the width. Example: width 100
            // and stroke 4 give radius 50 - 2 = 48, so the ring's outer edge meets the view edge.
            if (strokeWidth != View.NO_ID) {
                canvas.drawCircle(halfWidth, halfWidth, getWidth() / 2 - strokeWidth / 2, strokePaint);
            } else {
                canvas.drawCircle(halfWidth, halfWidth, getWidth() / 2, strokePaint);
            }
        }
        // Called after the circle so the text is drawn on top.
        super.onDraw(canvas);
        MethodTracer.end(93715);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodTracer.begin(93714);
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.2f);
        }
        MethodTracer.end(93714);
    }

    @Override
    public void setPressed(boolean pressed) {
        MethodTracer.begin(93713);
        super.setPressed(pressed);
        // A disabled button ignores press changes and keeps its 0.2 alpha.
        if (!isEnabled()) {
            MethodTracer.end(93713);
            return;
        }
        if (pressed) {
            setAlpha(0.5f);
        } else {
            setAlpha(1.0f);
        }
        MethodTracer.end(93713);
    }

    @Override
    public void setStrokeColor(@ColorInt int strokeColor) {
        MethodTracer.begin(93712);
        this.strokeColor = strokeColor;
        // Redraws so the new colour shows at once; 0 removes the circle.
        invalidate();
        MethodTracer.end(93712);
    }
}
