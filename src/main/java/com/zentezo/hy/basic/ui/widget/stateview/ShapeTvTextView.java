package com.zentezo.hy.basic.ui.widget.stateview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Text view drawn on a pill shape: a solid or left-to-right gradient fill with an optional
 * stroke. The corner radius follows the height, like StateTextView's, so the shape is rebuilt on
 * every size change and on every colour change.
 */
public class ShapeTvTextView extends AppCompatTextView {

    private int startColor;
    private int endColor;
    private boolean hasFill;
    private int strokeWidth;
    private int strokeColor;
    private boolean touchEventEnabled = true;
    private boolean shapeApplied;

    public ShapeTvTextView(Context context) {
        this(context, null);
    }

    public ShapeTvTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTvTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Solid fill from a colour resource.
     */
    public void setNormalBackgroundColor(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        setGradientColors(color, color);
    }

    /**
     * Solid fill from a colour value (one already parsed, e.g. by Color.parseColor).
     */
    public void setNormalBackgroundByParse(@ColorInt int color) {
        setGradientColors(color, color);
    }

    public void setNormaltextColor(@ColorInt int color) {
        setTextColor(color);
    }

    /**
     * Fill going from startColor on the left to endColor on the right; equal colours make it solid.
     */
    public void setGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.hasFill = true;
        updateShape(getHeight());
    }

    public void setBackgroundColors(@ColorInt int startColor, @ColorInt int endColor) {
        setGradientColors(startColor, endColor);
    }

    /**
     * Outline of width pixels; a width of 0 draws none.
     */
    public void setStroke(int width, @ColorInt int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        updateShape(getHeight());
    }

    /**
     * Outline width in pixels, keeping the outline colour; 0 draws none.
     */
    public void setstorkeWidth(int width) {
        setStroke(width, strokeColor);
    }

    /**
     * With touch events off the view takes no touch, so it passes to the parent (a label inside a
     * clickable row).
     */
    public void setEnableTouchEvent(boolean touchEventEnable) {
        this.touchEventEnabled = touchEventEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEventEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShape(h);
    }

    private void updateShape(int height) {
        if (!hasFill && strokeWidth <= 0) {
            if (shapeApplied) {
                setBackground(null);
                shapeApplied = false;
            }
            return;
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{hasFill ? startColor : 0, hasFill ? endColor : 0});
        drawable.setCornerRadius(height / 2.0f);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        setBackground(drawable);
        shapeApplied = true;
    }
}
