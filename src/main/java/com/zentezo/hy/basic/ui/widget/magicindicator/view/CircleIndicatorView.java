/*
 * The measured size and the drawn row come from the same formula: count dots, each radius * 2
 * wide, with dotPadding between them. The setters for count, radius and dotPadding request a new
 * layout as well as a redraw. Colour and index changes only redraw.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of count dots of the given radius, dotPadding apart and centred; the dot at index is
 * drawn in dotColor, the others in defaultColor.
 */
public class CircleIndicatorView extends View {

    public int count;
    public int index;
    public int radius = 6;
    public int dotPadding = 12;
    public int dotColor = Color.WHITE;
    public int defaultColor = 0x80FFFFFF;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleIndicatorView(Context context) {
        super(context);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // A negative count is clamped to 0, which measures to zero width plus padding.
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // An index outside 0..count-1 leaves every dot in defaultColor.
        this.index = index;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public int getDotPadding() {
        return dotPadding;
    }

    public void setDotPadding(int dotPadding) {
        this.dotPadding = dotPadding;
        requestLayout();
        invalidate();
    }

    public int getDotColor() {
        return dotColor;
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
        invalidate();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three dots of radius 6 with padding 12 give 3 * 12 + 2 * 12 = 60 px.
        int width = count <= 0 ? 0 : count * radius * 2 + (count - 1) * dotPadding;
        int height = radius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        int total = count * radius * 2 + (count - 1) * dotPadding;
        // The row is centred in the full view width. With width 100 and total 60, the first centre
        // is 20 + 6 = 26, and each next centre is 24 px further right.
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // One paint serves all the dots, so its colour is set again for each dot.
            paint.setColor(i == index ? dotColor : defaultColor);
            canvas.drawCircle(startX + i * (radius * 2 + dotPadding), cy, radius, paint);
        }
    }
}
