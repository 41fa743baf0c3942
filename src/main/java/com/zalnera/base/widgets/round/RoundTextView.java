/*
 * Centers text in an AppCompatTextView over a color-filled rounded-rectangle background and can
 * fix its height from its width. The constructor reads colors, radii and ratio from XML and builds
 * the background only when roundColor is given; otherwise it leaves the existing background.
 * setBackgroundColor stores the color and rebuilds the shape from the corner fields. updateRadius
 * and setCorners change those fields and then call it with the stored color.
 */
package com.zalnera.base.widgets.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class RoundTextView extends AppCompatTextView {

    /**
     * Shared radius, used by each corner whose own field is 0.
     */
    public float radius;
    public float aspectRatio;
    public int roundColor;
    public int strokeColor;
    public int styleType;
    public int strokeWidth;
    public float leftTop;
    public float leftBottom;
    public float rightTop;
    public float rightBottom;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRoundTextView);
        // Checked separately because getColor falls back to TRANSPARENT when the attribute is
        // absent, and that result cannot be told from an explicit transparent value.
        boolean hasRoundColor = a.hasValue(R.styleable.BaseRoundTextView_roundColor);
        roundColor = a.getColor(R.styleable.BaseRoundTextView_roundColor, Color.TRANSPARENT);
        strokeColor = a.getColor(R.styleable.BaseRoundTextView_roundStrokeColor, Color.TRANSPARENT);
        styleType = a.getInt(R.styleable.BaseRoundTextView_roundStyleType, 0);
        strokeWidth = (int) a.getDimension(R.styleable.BaseRoundTextView_roundStrokeWidth, 0);
        aspectRatio = a.getFloat(R.styleable.BaseRoundTextView_roundAspectRatio, 0f);
        radius = a.getDimension(R.styleable.BaseRoundTextView_round, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                getResources().getDisplayMetrics()));
        leftTop = a.getDimension(R.styleable.BaseRoundTextView_roundLeftTop, 0);
        rightTop = a.getDimension(R.styleable.BaseRoundTextView_roundRightTop, 0);
        leftBottom = a.getDimension(R.styleable.BaseRoundTextView_roundLeftBottom, 0);
        rightBottom = a.getDimension(R.styleable.BaseRoundTextView_roundRightBottom, 0);
        a.recycle();

        if (hasRoundColor) {
            // Without the attribute the background is left as is. A later updateRadius or
            // setCorners still replaces it with a shape filled by the transparent default.
            setBackgroundColor(roundColor);
        }
        setGravity(Gravity.CENTER);
    }

    // A corner without its own radius falls back to the shared radius
    private float resolveRadius(float radius) {
        // Example: radius 10, leftBottom 0 and rightBottom 6 give bottom-left 10 and bottom-right
        // 6.
        return radius == 0 ? this.radius : radius;
    }

    public void updateRadius(float radius) {
        MethodTracer.enter(90235);
        this.radius = radius;
        setBackgroundColor(roundColor);
        MethodTracer.exit(90235);
    }

    // With an aspect ratio set, the height is forced to width * aspectRatio
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.enter(90234);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The height uses the width spec's size, not the measured width, and is EXACTLY whatever
        // the width mode is. Width AT_MOST 300 with ratio 0.25 gives height exactly 75 even if the
        // text is narrower.
        super.onMeasure(widthMeasureSpec,
                aspectRatio != 0 ? MeasureSpec.makeMeasureSpec((int) (w * aspectRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
        MethodTracer.exit(90234);
    }

    @Override
    public void setBackgroundColor(int color) {
        MethodTracer.enter(90237);
        // Stored so that updateRadius and setCorners repaint with the latest color.
        this.roundColor = color;
        // Radii go as x/y pairs clockwise from top-left.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{resolveRadius(leftTop), resolveRadius(leftTop),
                resolveRadius(rightTop), resolveRadius(rightTop), resolveRadius(rightBottom), resolveRadius(rightBottom),
                resolveRadius(leftBottom), resolveRadius(leftBottom)}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(roundColor);

        setBackground(shapeDrawable);
        MethodTracer.exit(90237);
    }

    /**
     * 设置Corners并更新背景，小于0的将会忽略
     */
    public void setCorners(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        MethodTracer.enter(90236);
        // A negative argument keeps the current value, so -1 leaves that corner unchanged, while 0
        // makes it fall back to radius.
        if (leftTop >= 0) {
            this.leftTop = leftTop;
        }
        if (rightTop >= 0) {
            this.rightTop = rightTop;
        }
        if (leftBottom >= 0) {
            this.leftBottom = leftBottom;
        }
        if (rightBottom >= 0) {
            this.rightBottom = rightBottom;
        }
        setBackgroundColor(roundColor);
        MethodTracer.exit(90236);
    }
}
