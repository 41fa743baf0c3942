/*
 * An icon-font text view that can draw a circle behind its text and fades itself to show enabled
 * and pressed states. The stroke width and color come from styled attributes or setStrokeColor.
 */
package com.dorvinia.cylavik.socialbusiness.trends.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

@SuppressLint("ViewConstructor")
public class TextViewButton extends IconFontTextView {

    private int strokeWidth;
    private int strokeColor;
    private Paint paint;

    public TextViewButton(Context context) {
        this(context, null);
    }

    public TextViewButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewButton, defStyleAttr, 0);
        // Both attributes default to 0; a color of 0 means no circle is drawn.
        strokeWidth = array.getDimensionPixelSize(R.styleable.TextViewButton_tvb_strokeWidth, 0);
        strokeColor = array.getColor(R.styleable.TextViewButton_tvb_strokeColor, 0);
        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokeColor != 0) {
            // Both centre coordinates use the width, so the circle sits at the view's centre only
            // when height equals width.
            int paddingEdge = getWidth() / 2;
            // With strokeWidth 0 the paint keeps its default FILL style, giving a solid disc.
            if (strokeWidth != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            paint.setColor(strokeColor);
            // The radius is inset by half the stroke so the ring stays inside the view. With width
            // 100 and stroke 4, the radius is 48 and the outer edge falls at 50.
            if (strokeWidth != -1) {
                canvas.drawCircle(paddingEdge, paddingEdge, getWidth() / 2 - strokeWidth / 2, paint);
            } else {
                canvas.drawCircle(paddingEdge, paddingEdge, getWidth() / 2, paint);
            }
        }
        // The superclass draws after the circle, so text appears on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.2f);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // While disabled, the 0.2 alpha set by setEnabled is kept and pressing does not change it.
        if (!isEnabled()) {
            return;
        }
        if (pressed) {
            setAlpha(0.5f);
        } else {
            setAlpha(1.0f);
        }
    }

    @Override
    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }
}
